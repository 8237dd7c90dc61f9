/*
 * Runs the shop or free-give menu for spawners. When a player clicks a non-empty slot in the
 * inventory titled with the GUICommand title, the mob name is read from the clicked item and that
 * mob's configured cost is looked up. The player then gets a new spawner in their first empty
 * slot, either free when the economy is off or after a successful payment. Every click made while
 * that menu is the open top inventory is cancelled, so its display items can never be taken out.
 */
package io.github.quariro.pickupspawners.listeners;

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
		if(e.getClickedInventory() == null) {
			return;
		}
		// The title is checked on the clicked inventory here. Clicks with InventoryAction.NOTHING
		// are skipped.
		if(e.getAction() != InventoryAction.NOTHING && (e.getClickedInventory().getTitle().equals(new GUICommand(plugin).getGUITitle()))) {
			Player player;
			ItemStack clickeditem;
			Inventory playerinvent;
		
			player = (Player) e.getWhoClicked();
			clickeditem = e.getCurrentItem();
			playerinvent = player.getInventory();
			if(clickeditem == null || clickeditem.getType() == Material.AIR) {
				// Empty slot: nothing to hand out.
			} else if(!(playerinvent.firstEmpty() == -1)) {
				String mobname;
				ItemStack mobspawner;
				mobname = PickUpSpawnersUtil.getSpawnerDisplayName(clickeditem);
				// The cost is looked up in every case but is only used in the paying branch below.
				int amount = plugin.getConfigClass().getSpawnerCost(mobname);
				if(!plugin.economyEnabled) {
					mobspawner = PickUpSpawnersUtil.createSpawner(mobname);
					// firstEmpty() is called again here. It cannot return -1, because of the check
					// just above.
					playerinvent.setItem(playerinvent.firstEmpty(), mobspawner);
					player.sendMessage(ChatColor.GREEN + "You just received a " + mobname + " spawner!");
				} else if(plugin.getPayforSpawner().pay(player, amount)) {
					mobspawner = PickUpSpawnersUtil.createSpawner(mobname);
					playerinvent.setItem(playerinvent.firstEmpty(), mobspawner);
					player.sendMessage(ChatColor.GREEN + "You just bought a " + mobname + " spawner!");
				} else {
					player.sendMessage(ChatColor.RED + "You don't have enough money for this!");
				}
			} else {
				player.sendMessage(ChatColor.RED + "You must have at least one empty inventory slot!");
			}
		}
		// getInventory() is the top inventory of the open view, so this also cancels clicks in the
		// player's own inventory while the menu is open.
		if(e.getInventory().getTitle().equals(new GUICommand(plugin).getGUITitle())) {
			e.setCancelled(true);
			return;
		}
	}

}
