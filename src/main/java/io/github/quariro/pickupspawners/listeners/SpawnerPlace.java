/*
 * Applies rules when a player places a spawner item. Placement needs the place permission and
 * either allworlds or a world on the config list; otherwise it is cancelled with a message. Items
 * with non-empty lore are treated as plugin spawners, and their display name is mapped through
 * SpawnerTypes to the mob type set on the placed block. The block's location string is then
 * recorded in the placer's protection list and the placed list when those features are on.
 * Spawners without lore are placed unchanged.
 */
package io.github.quariro.pickupspawners.listeners;

import io.github.quariro.pickupspawners.PickUpSpawners;
import io.github.quariro.pickupspawners.PickUpSpawnersUtil;
import io.github.quariro.pickupspawners.SpawnerTypes;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;

public class SpawnerPlace implements Listener {
	
	private PickUpSpawners plugin;
	
	public SpawnerPlace(PickUpSpawners plugin) {
		this.plugin = plugin;
	}

	@EventHandler(priority=EventPriority.HIGHEST, ignoreCancelled = true)
	public void onBlockPlace(BlockPlaceEvent e) {
		Player player = e.getPlayer();
		ItemStack item = e.getItemInHand();
		if(item.getType() == Material.MOB_SPAWNER) {
			if(player.hasPermission("pickupspawners.place")) {
				if(player.hasPermission("pickupspawners.allworlds") || plugin.getConfigClass().getWorldsPlacementEnabledIn().contains(player.getWorld().getName())) {
					if(item.hasItemMeta() && item.getItemMeta().hasLore() && !item.getItemMeta().getLore().isEmpty()) {
						String displayName = PickUpSpawnersUtil.getSpawnerDisplayName(item);
						// The display name must match a SpawnerTypes constant after upper-casing.
						// For example, "Zombie" becomes ZOMBIE.
						EntityType type = SpawnerTypes.valueOf(displayName.toUpperCase()).getType();
						try {
							CreatureSpawner spawner = (CreatureSpawner) e.getBlock().getState();
							spawner.setSpawnedType(type);
							// update() writes the changed mob type back to the world block.
							// Setting the type alone does not affect the block.
							spawner.update();
							if(plugin.getConfigClass().isSpawnerProtection()) {
								List<String> spawners = plugin.getProtectionFile().loadSpawnerInfo(player.getName());
								// A player with no saved record gets a fresh list.
								if(spawners == null) {
									spawners = new ArrayList<String>();
								}
								spawners.add(PickUpSpawnersUtil.convertToString(e.getBlockPlaced().getLocation()));
								plugin.getProtectionFile().saveSpawnerInfo(player.getName(), spawners);
							}
							if(!plugin.getConfigClass().isPickupNatural()) {
								List<String> spawners = plugin.getPlacedFile().loadSpawnerInfo();	
								spawners.add(PickUpSpawnersUtil.convertToString(e.getBlockPlaced().getLocation()));
								plugin.getPlacedFile().saveSpawnerInfo(spawners);
							}
						} catch (Exception exception) {
							// Any failure here is only printed, and the placement itself still
							// goes ahead.
							exception.printStackTrace();
						}
					} else {
						return;
					}
				} else {
					player.sendMessage(ChatColor.DARK_RED + "You can't place spawners in this world!");
					e.setCancelled(true);
				}
			} else {
				player.sendMessage(ChatColor.DARK_RED + "You dont have permission to place spawners!");
				e.setCancelled(true);
			}
		}
	}
}
