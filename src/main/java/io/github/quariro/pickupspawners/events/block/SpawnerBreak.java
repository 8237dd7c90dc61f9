/*
 * Handles a non-creative player breaking a spawner, checking in turn the pickup permission, the
 * world list (or allworlds), silk touch (or nosilk), and, when protection is on, ownership. Each
 * failed check sends a message and cancels the break. On success the experience drop is zeroed,
 * the location leaves the breaker's saved list, and an item of the same creature type drops. It
 * runs at HIGHEST and skips events that are already cancelled, so a cancellation from another
 * listener stops it.
 */
package io.github.quariro.pickupspawners.events.block;

import io.github.quariro.pickupspawners.PickUpSpawners;
import io.github.quariro.pickupspawners.PickUpSpawnersUtil;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;

public class SpawnerBreak implements Listener {
	private PickUpSpawners plugin;
	public SpawnerBreak(PickUpSpawners plugin) {
		this.plugin = plugin;
	}
	
	
	@EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
	public void onBlockBreak(BlockBreakEvent e) {
		Player player = e.getPlayer();
		Block block = e.getBlock();
		if (block.getType() == Material.MOB_SPAWNER
				&& player.getGameMode() != GameMode.CREATIVE) {
			if (player.hasPermission("pickupspawners.pickup")) {
				if (player.hasPermission("pickupspawners.allworlds")
						|| plugin.getConfigClass()
								.getWorldsPickupEnabledIn()
								.contains(player.getWorld().getName())) {
					if (player.hasPermission("pickupspawners.nosilk")
							|| player.getItemInHand().containsEnchantment(
									Enchantment.SILK_TOUCH)) {
						if (plugin.getConfigClass().isSpawnerProtection())
							{

							// The location string has to match the format SpawnerPlace stored, or
							// the ownership lookup fails.
							String spawnerLocation = PickUpSpawnersUtil
									.convertToString(e.getBlock().getLocation());
							// A spawner with no record for this player, for example one placed
							// while protection was off, cannot be broken without bypassprotection.
							if (!player.hasPermission("pickupspawners.bypassprotection") && !plugin.getDataFile().playerOwnsSpawner(
									player.getName(), spawnerLocation)) {
								player.sendMessage(ChatColor.DARK_RED
										+ "This spawner doesn't belong to you!");
								e.setCancelled(true);
								return;
							}
						}
						Location spawnLocation = block.getLocation();
						CreatureSpawner spawner = (CreatureSpawner) block
								.getState();
						e.setExpToDrop(0); // Make sure they don't get the exp
										// also:)
						String type = spawner.getCreatureTypeName();
						String displayName = PickUpSpawnersUtil
								.getDisplayNameFromSpawnerTypeName(type);
						ItemStack drop = PickUpSpawnersUtil
								.createSpawner(displayName);
						if (plugin.getConfigClass().isSpawnerProtection())
							{
							// The broken location leaves the breaker's list; a breaker with no list
							// (bypassprotection) has nothing to remove.
							List<String> spawners = plugin.getDataFile().loadSpawnerInfo(player.getName());
							// The block is still a spawner during the event, so the pruning in
							// saveSpawnerInfo would keep this location; it has to be removed
							// explicitly.
							if (spawners != null) {
								spawners.remove(PickUpSpawnersUtil.convertToString(spawnLocation));
							}
							plugin.getDataFile().saveSpawnerInfo(
									player.getName(), 
									spawners);
						}
						// The item is dropped only after every check has passed and the data has
						// been updated.
						player.getWorld().dropItemNaturally(spawnLocation, drop);
					} else {
						player.sendMessage(ChatColor.DARK_RED
								+ "You must have a silktouch enchanted tool to pick this up!");
						e.setCancelled(true);
					}
				} else {
					player.sendMessage(ChatColor.DARK_RED
							+ "You can't pick up spawners in this world!");
					e.setCancelled(true);
				}
			} else {
				player.sendMessage(ChatColor.DARK_RED
						+ "You dont have permission to pick up spawners!");
				e.setCancelled(true);
			}
		}
	}
	
}
