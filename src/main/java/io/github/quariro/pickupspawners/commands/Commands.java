package io.github.quariro.pickupspawners.commands;

import io.github.quariro.pickupspawners.PickUpSpawners;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Sub-commands match case-insensitively and only with their exact argument count, so extra or
 * missing arguments fall through to the usage line.
 */
public class Commands implements CommandExecutor {

	private PickUpSpawners plugin;

	public Commands(PickUpSpawners plugin) {
		this.plugin = plugin;
	}


	// Purpose: Run the /pickupspawners sub-command the sender typed.
	/* Parameters: sender	-	player or entity that issued the command
	 * 				label	-	the command as typed
	 * 				args	-	the sub-command and its arguments
	 * Returns: true, since every case answers the sender itself
	**/
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (args.length == 2 && args[0].equalsIgnoreCase("get")) {
			if (checkPermission(sender, "get")) {
				plugin.getGetCommand().executeGetCommand(sender, args[1]);
			}
		} else if (args.length == 3 && args[0].equalsIgnoreCase("give")) {
			if (checkPermission(sender, "give")) {
				plugin.getGiveCommand().executeGiveCommand(sender, args[1], args[2]);
			}
		} else if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
			if (checkPermission(sender, "reload")) {
				plugin.getReloadCommand().executeReloadCommand(sender);
			}
		} else if (args.length == 1 && args[0].equalsIgnoreCase("gui")) {
			if (checkPermission(sender, "gui")) {
				// GUICommand is built on each call, unlike the other handlers, which the plugin
				// holds.
				new GUICommand(plugin).executeGUICommand(sender);
			}
		} else {
			sender.sendMessage(ChatColor.RED + "Usage: /" + label + " get <type> | give <player> <type> | reload | gui");
		}
		return true;
	}

	// Purpose: Check pickupspawners.<subCommand>, telling the sender when it is missing.
	private boolean checkPermission(CommandSender sender, String subCommand) {
		// The node is pickupspawners.<subCommand>, e.g. "give" checks pickupspawners.give.
		if (sender.hasPermission("pickupspawners." + subCommand)) {
			return true;
		}
		sender.sendMessage(ChatColor.DARK_RED + "You dont have permission to use this command!");
		return false;
	}
}
