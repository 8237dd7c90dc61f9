/*
 * Applies the creature type carried by a spawner item's lore to the block placed from it, after
 * checking the place permission and the world list (or allworlds). The display name is mapped
 * through SpawnerTypes to an entity type name and written to the block. When protection is on, the
 * location is appended to the placer's saved list, which lets SpawnerBreak's ownership check pass
 * for them. An item without lore places as a plain spawner, with no type set and no record.
 */
package io.github.quariro.pickupspawners.events.block;

import io.github.quariro.pickupspawners.PickUpSpawners;
import io.github.quariro.pickupspawners.PickUpSpawnersUtil;
import io.github.quariro.pickupspawners.SpawnerTypes;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.CreatureSpawner;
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


	@EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
	public void onBlockPlace(BlockPlaceEvent e) {
		Player player = e.getPlayer();
		ItemStack item = e.getItemInHand();
		if (item.getType() == Material.MOB_SPAWNER) {
			if (player.hasPermission("pickupspawners.place")) {
				if (player.hasPermission("pickupspawners.allworlds")
						|| plugin.getConfigClass()
								.getWorldsPlacementEnabledIn()
								.contains(player.getWorld().getName())) {
					if (item.hasItemMeta() && item.getItemMeta().hasLore()
							&& !item.getItemMeta().getLore().isEmpty()) {
						String displayName = PickUpSpawnersUtil
								.getSpawnerDisplayName(item);
						// The upper-cased display name must name a SpawnerTypes constant; a
						// display name of Zombie would look up ZOMBIE.
						String type = SpawnerTypes.valueOf(
								displayName.toUpperCase()).getType().getName();
						try {
							CreatureSpawner spawner = (CreatureSpawner) e
									.getBlock().getState();
							spawner.setCreatureTypeByName(type);
							// The type change is made on a state snapshot and reaches the world
							// only through update().
							spawner.update();
							if (plugin.getConfigClass().isSpawnerProtection())
								{
								List<String> spawners = plugin.getDataFile().loadSpawnerInfo(player.getName());
								// A null result means the player has no saved list yet, so the
								// first placement starts a new one.
								if (spawners == null) {
									spawners = new ArrayList<String>();
								}
								spawners.add(PickUpSpawnersUtil.convertToString(e.getBlockPlaced().getLocation()));
								plugin.getDataFile().saveSpawnerInfo(player.getName(), spawners);
							}
						} catch (Exception e1) {
							// A failure while setting the type or saving is only printed, and the
							// placement is not cancelled.
							e1.printStackTrace();
						}
					}
				} else {
					player.sendMessage(ChatColor.DARK_RED
							+ "You can't place spawners in this world!");
					e.setCancelled(true);
				}
			} else {
				player.sendMessage(ChatColor.DARK_RED
						+ "You dont have permission to place spawners!");
				e.setCancelled(true);
			}
		}
	}

}
