/* Stand-in for an online player: permissions, inventory, the item in hand, the open view and the messages sent. */
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandInPlayer implements Player {

	private final String name;
	public World world;
	public GameMode gameMode = GameMode.SURVIVAL;
	public final Set<String> permissions;
	public final StandInInventory inventory = new StandInInventory("container.inventory", 36);
	public ItemStack itemInHand = new ItemStack(Material.AIR);
	/** The top inventory of the open view: the player's own crafting grid while nothing else is open. */
	public Inventory topInventory = new StandInInventory("container.crafting", 5);
	public final List<String> messages = new ArrayList<String>();

	public StandInPlayer(String name, World world, String... permissions) {
		this.name = name;
		this.world = world;
		this.permissions = new HashSet<String>(Arrays.asList(permissions));
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public World getWorld() {
		return world;
	}

	@Override
	public GameMode getGameMode() {
		return gameMode;
	}

	@Override
	public boolean hasPermission(String permission) {
		// Only the listed names count, while Bukkit also grants ops and permissions that default
		// to true.
		return permissions.contains(permission);
	}

	@Override
	public PlayerInventory getInventory() {
		return inventory;
	}

	@Override
	public ItemStack getItemInHand() {
		return itemInHand;
	}

	@Override
	public InventoryView openInventory(Inventory inventory) {
		// Only the top inventory changes, and the returned view is blank.
		topInventory = inventory;
		return new InventoryView() {
		};
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
	}
}
