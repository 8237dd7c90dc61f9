package io.github.quariro.pickupspawners.commands;

import io.github.quariro.pickupspawners.PickUpSpawners;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GUICommand {

	private PickUpSpawners plugin;

	public GUICommand(PickUpSpawners plugin) {
		this.plugin = plugin;
	}


	// Purpose: The title that marks the shop inventory.
	public String getGUITitle() {
		return ChatColor.GOLD + "Spawner Shop";
	}


	// Purpose: Open the spawner shop: one head per mob of the head URL log.
	/* Parameters: sender	-	player that issued the command
	 * Returns: None
	**/
	public void executeGUICommand(CommandSender sender) {
		if (!plugin.getConfigClass().getGuiShop()) {
			sender.sendMessage(ChatColor.RED + "The spawner shop is disabled!");
			return;
		}
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can open the spawner shop!");
			return;
		}
		// 36 slots hold one head per SpawnerTypes constant; ShopTest expects Bat in slot 0 and
		// Zombie in slot 35.
		Inventory shop = Bukkit.createInventory(null, 36, getGUITitle());
		int slot = 0;
		// The TreeMap copy sorts by key in case-sensitive String order, so slot order does not
		// depend on the order of the loaded map.
		for (Map.Entry<String, String> mob : new TreeMap<String, String>(plugin.getHeadURLs().getLoadedURLS()).entrySet()) {
			shop.setItem(slot++, createHead(mob.getKey(), mob.getValue()));
		}
		((Player) sender).openInventory(shop);
	}


	// Purpose: A player head named after the mob, wearing the skin at the texture URL.
	private ItemStack createHead(String mobName, String textureURL) {
		// The skin property's Value is this JSON in Base64.
		String textures = "{\"textures\":{\"SKIN\":{\"url\":\"" + textureURL + "\"}}}";
		String value = Base64.getEncoder().encodeToString(textures.getBytes(StandardCharsets.UTF_8));
		// The id comes from the URL, so a given texture always gets the same owner id.
		UUID id = UUID.nameUUIDFromBytes(textureURL.getBytes(StandardCharsets.UTF_8));
		// Data value 3 selects the player head variant of SKULL_ITEM.
		ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		// The tag replaces the item's whole NBT, so the name is set afterwards.
		head = Bukkit.getUnsafe().modifyItemStack(head,
				"{SkullOwner:{Id:\"" + id + "\",Properties:{textures:[{Value:\"" + value + "\"}]}}}");
		ItemMeta meta = head.getItemMeta();
		meta.setDisplayName(mobName);
		head.setItemMeta(meta);
		return head;
	}
}
