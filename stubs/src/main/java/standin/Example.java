/* Stand-in example: loads the built plug-in jar into the stand-in server and plays a short scene. */
package standin;

import java.io.File;
import java.nio.file.Files;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public final class Example {

	public static void main(String[] args) throws Exception {
		File jar = new File(args.length > 0 ? args[0] : "target/PickUpSpawners.jar");
		StandInServer server = new StandInServer();
		StandInWorld world = server.addWorld("world");
		StandInEconomy economy = new StandInEconomy();
		economy.deposit("Steve", 1500);
		server.register(Economy.class, economy);
		JavaPlugin plugin = server.loadPlugin(jar, Files.createTempDirectory("pickupspawners").toFile());
		plugin.onEnable();
		System.out.println("Enabled " + plugin.getClass().getName() + " from " + jar);

		StandInPlayer steve = server.addPlayer("Steve", world, "pickupspawners.pickup", "pickupspawners.place",
				"pickupspawners.get", "pickupspawners.gui");
		StandInPlayer alex = server.addPlayer("Alex", world, "pickupspawners.pickup");
		steve.itemInHand = new ItemStack(Material.DIAMOND_PICKAXE);
		steve.itemInHand.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 1);
		StandInBlock block = world.getBlockAt(0, 64, 0);

		System.out.println("> Steve: /pickupspawners get blaze");
		server.runCommand(steve, "pickupspawners get blaze");
		System.out.println("> Steve places the spawner at 0,64,0");
		server.placeBlock(steve, block, steve.inventory.getItem(0));
		System.out.println("  the block holds a " + block.getSpawnedType() + " spawner");
		System.out.println("> Alex breaks it with his bare hands");
		System.out.println("  cancelled: " + server.breakBlock(alex, block).isCancelled());
		System.out.println("> Steve breaks it with a Silk Touch pickaxe");
		System.out.println("  XP dropped: " + server.breakBlock(steve, block).getExpToDrop() + ", block now " + block.getType());
		System.out.println("> Steve: /pickupspawners gui, then clicks the first head (balance " + economy.getBalance("Steve") + ")");
		server.runCommand(steve, "pickupspawners gui");
		server.click(steve, steve.topInventory, 0);
		System.out.println("  balance now " + economy.getBalance("Steve"));

		for (StandInPlayer player : new StandInPlayer[] { steve, alex }) {
			for (String message : player.messages) {
				System.out.println(player.getName() + " was told: " + plain(message));
			}
		}
		for (ItemStack drop : world.drops) {
			System.out.println("Dropped: " + plain(drop.getItemMeta().getDisplayName()) + " " + drop.getType());
		}
		plugin.onDisable();
		System.out.println("Disabled");
	}

	private static String plain(String text) {
		return text.replaceAll("\u00A7.", "");
	}
}
