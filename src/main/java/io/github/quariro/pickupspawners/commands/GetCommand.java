package io.github.quariro.pickupspawners.commands;

import io.github.quariro.pickupspawners.PickUpSpawnersUtil;
import io.github.quariro.pickupspawners.SpawnerTypes;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class GetCommand {


	// Purpose: Give the sender a spawner of the named mob.
	/* Parameters: sender	-	player that issued the command
	 * 				typeName	-	the mob, as in SpawnerTypes, any case
	 * Returns: None
	**/
	public void executeGetCommand(CommandSender sender, String typeName) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can get spawners!");
			return;
		}
		giveSpawner(sender, (Player) sender, typeName);
	}


	// Purpose: Put a spawner of the named mob in the receiver's first empty slot, as the shop does.
	/* Parameters: sender	-	who is told when it fails
	 * 				receiver	-	who gets the spawner
	 * 				typeName	-	the mob, as in SpawnerTypes, any case
	 * Returns: boolean	-	True if the spawner was given
	**/
	static boolean giveSpawner(CommandSender sender, Player receiver, String typeName) {
		SpawnerTypes type;
		try {
			// Matching is on the constant name, so "cavespider" and "CaveSpider" both work, but
			// "cave_spider" does not.
			type = SpawnerTypes.valueOf(typeName.toUpperCase());
		} catch (IllegalArgumentException unknown) {
			sender.sendMessage(ChatColor.RED + typeName + " is not a spawner type!");
			return false;
		}
		Inventory inventory = receiver.getInventory();
		// firstEmpty() is -1 when every storage slot is full. The check comes first, so nothing is
		// lost or dropped.
		if (inventory.firstEmpty() == -1) {
			sender.sendMessage(ChatColor.RED + receiver.getName() + " must have at least one empty inventory slot!");
			return false;
		}
		inventory.setItem(inventory.firstEmpty(), PickUpSpawnersUtil.createSpawner(type.getDisplayName()));
		receiver.sendMessage(ChatColor.GREEN + "You just received a " + type.getDisplayName() + " spawner!");
		return true;
	}
}
