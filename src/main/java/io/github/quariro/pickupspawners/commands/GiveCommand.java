package io.github.quariro.pickupspawners.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GiveCommand {


	// Purpose: Give an online player a spawner of the named mob.
	/* Parameters: sender	-	player or entity that issued the command
	 * 				playerName	-	the player to receive it
	 * 				typeName	-	the mob, as in SpawnerTypes, any case
	 * Returns: None
	**/
	public void executeGiveCommand(CommandSender sender, String playerName, String typeName) {
		// Only online players are found; any other name gets the not-online message.
		Player receiver = Bukkit.getPlayerExact(playerName);
		if (receiver == null) {
			sender.sendMessage(ChatColor.RED + playerName + " is not online!");
		} else if (GetCommand.giveSpawner(sender, receiver, typeName)) {
			sender.sendMessage(ChatColor.GREEN + "Gave " + receiver.getName() + " a spawner!");
		}
	}
}
