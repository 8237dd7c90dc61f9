/*
 * Turns clicks in the spawner GUI into spawner items. The GUI is recognised only by its title
 * matching GUICommand's. Clicking a non-empty item puts a spawner with the same display name into
 * the player's first empty slot. This is free when the economy is off, and otherwise happens only
 * if PayforSpawner charges the configured cost. Every click made while the top inventory carries
 * the GUI title is cancelled, so items cannot be moved into or out of it.
 */
package io.github.quariro.pickupspawners.events.inventory;

import io.github.quariro.pickupspawners.PickUpSpawners;
import io.github.quariro.pickupspawners.PickUpSpawnersUtil;
import io.github.quariro.pickupspawners.commands.GUICommand;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InteractGUI implements Listener {
	
	PickUpSpawners plugin;
	
	public InteractGUI(PickUpSpawners plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onInvClick(InventoryClickEvent e) {
		if (e.getClickedInventory() != null) {
			if (e.getAction() != InventoryAction.NOTHING) {
				// This tests the inventory that was clicked, so clicks in the player's own
				// inventory below the GUI give nothing, but they are still cancelled further down.
				if (e.getClickedInventory()
						.getTitle()
						.equals(new GUICommand(plugin).getGUITitle())) {
					Player player = (Player) e.getWhoClicked();
					ItemStack clickedItem = e.getCurrentItem();
					Inventory playerInvent = player.getInventory();
					if (clickedItem != null && clickedItem.getType() != Material.AIR) {
						// Free space is checked before paying, so a full inventory is never
						// charged.
						if (playerInvent.firstEmpty() != -1) {
							String displayName = PickUpSpawnersUtil.getSpawnerDisplayName(clickedItem);
							// The cost is looked up even when the economy is off, in which case it
							// goes unused.
							int spawnerCost = plugin.getConfigClass().getSpawnerCost(displayName);
							if (!plugin.economyEnabled) {
								ItemStack spawnerItem = PickUpSpawnersUtil.createSpawner(displayName);
								playerInvent.setItem(playerInvent.firstEmpty(), spawnerItem);
								player.sendMessage(ChatColor.GREEN
										+ "You just received a "
										+ displayName + " spawner!");
							} else {
								if (plugin.getPayforSpawner()
		        						   .pay(player, spawnerCost)) {
									ItemStack spawnerItem = PickUpSpawnersUtil.createSpawner(displayName);
									playerInvent.setItem(playerInvent.firstEmpty(), spawnerItem);
									player.sendMessage(ChatColor.GREEN
											+ "You just bought a "
											+ displayName + " spawner!");
								} else {
									player.sendMessage(ChatColor.RED
											+ "You don't have enough money for this!");
								}
							}				
						} else {
							player.sendMessage(ChatColor.RED
											+ "You must have at least one empty inventory slot!");
						}
					}
				}
			}

			// getInventory is the view's top inventory, so this cancels clicks in either half of
			// the GUI window.
			if (e.getInventory()
					.getTitle()
					.equals(new GUICommand(plugin).getGUITitle()))
			{
				e.setCancelled(true);
			}
		}
	}
}
