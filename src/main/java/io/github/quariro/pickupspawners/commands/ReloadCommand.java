package io.github.quariro.pickupspawners.commands;

import io.github.quariro.pickupspawners.PickUpSpawners;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class ReloadCommand {
	
	PickUpSpawners plugin;
	
	public ReloadCommand(PickUpSpawners plugin) {
		this.plugin = plugin;
	}
	
	
	// Purpose: Reload the config.yml into the server.
	/* Parameters: CommandSender sender 	-	player or entity that issued the command
	 * Returns: None
	 * 
	**/
	public void executeReloadCommand(CommandSender sender) {
		
		// Both flags record the state before reloading, so a reload can turn natural spawner
		// pickup on but never off, and spawner protection off but never on.
		boolean disableSpawnerProtection = false;
		boolean disablePickUpNaturalSpawners = false;
		
		if (plugin.getConfigClass().isPickupNatural()) {
			disablePickUpNaturalSpawners = true;
		}
		
		// remember whether spawner protection was off before reloading
		if (plugin.getConfigClass().isSpawnerProtection() == false) {
			disableSpawnerProtection = true;
		}
		
		// reload the fields of the config file
		plugin.getConfigClass().reload();
		
		sender.sendMessage(ChatColor.GOLD + "[PickUpSpawners]" + ChatColor.GREEN + " Config file successfully reloaded!");
		
		// set the spawner protection back to false if it was disabled before
		if (disableSpawnerProtection) {
			plugin.getConfigClass().setSpawnerProtection(false);
		}
		
		// set the pickup natural spawners back to true if it was enabled before
		if (disablePickUpNaturalSpawners) {
			plugin.getConfigClass().setPickupNatural(true);
		}
	}
}
