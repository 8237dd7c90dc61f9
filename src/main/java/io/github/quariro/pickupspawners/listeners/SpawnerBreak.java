/*
 * Decides whether a survival player may pick up a spawner they break. Checks run in a fixed order,
 * and the first failure cancels the break with a message: pickup permission, then the world list
 * or allworlds, then silk touch or nosilk, then ownership when protection is on, then whether the
 * spawner was placed when natural pickup is off. On success, XP is suppressed and a spawner item
 * of the same mob type is dropped. The location string is also removed from the breaker's
 * protection list and the placed list.
 */
package io.github.quariro.pickupspawners.listeners;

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
import org.bukkit.entity.EntityType;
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

	/**
	 * HIGHEST priority with ignoreCancelled means this runs late and skips breaks other listeners
	 * have already cancelled.
	 */
	@EventHandler(priority=EventPriority.HIGHEST, ignoreCancelled = true)
	public void onBlockBreak(BlockBreakEvent e) {
		Player player = e.getPlayer();
		Block block = e.getBlock();
		if(!(block.getType() == Material.MOB_SPAWNER)) {
			return;
		} else if(player.getGameMode() == GameMode.CREATIVE) {
			return;
		} else if(!player.hasPermission("pickupspawners.pickup")) {
			player.sendMessage(ChatColor.DARK_RED + "You dont have permission to pick up spawners!");
			e.setCancelled(true);
			return;
		}
		if(!player.hasPermission("pickupspawners.allworlds") && !plugin.getConfigClass().getWorldsPickupEnabledIn().contains(player.getWorld().getName())) {
			player.sendMessage(ChatColor.DARK_RED + "You can't pick up spawners in this world!");
			e.setCancelled(true);
			return;
		} else if(!player.hasPermission("pickupspawners.nosilk") && !player.getItemInHand().containsEnchantment(Enchantment.SILK_TOUCH)) {
			player.sendMessage(ChatColor.DARK_RED + "You must have a silktouch enchanted tool to pick this up!");
			e.setCancelled(true);
			return;
		}
		if(plugin.getConfigClass().isSpawnerProtection()) {
			// The key must match the string format written by SpawnerPlace, or the ownership
			// lookup will miss.
			String spawnerLocation = PickUpSpawnersUtil.convertToString(e.getBlock().getLocation());
			if(!player.hasPermission("pickupspawners.bypassprotection") && !plugin.getProtectionFile().playerOwnsSpawner(player.getName(), spawnerLocation)) {
				player.sendMessage(ChatColor.DARK_RED + "This spawner doesn't belong to you!");
				e.setCancelled(true);
				return;
			}
		}
		if(!plugin.getConfigClass().isPickupNatural()) {
			String spawnerLocation = PickUpSpawnersUtil.convertToString(e.getBlock().getLocation());
			// Without a placed record, a spawner counts as natural and cannot be picked up.
			if(!plugin.getPlacedFile().spawnerWasPlaced(spawnerLocation)) {
				player.sendMessage(ChatColor.DARK_RED + "You can't pick up natural spawners!");
				e.setCancelled(true);
				return;
			}
		}
		Location spawnLocation = block.getLocation();
		// The state is read while the block still exists. The event is left uncancelled, so the
		// block is then removed normally.
		CreatureSpawner spawner = (CreatureSpawner) block.getState();
		e.setExpToDrop(0);
		EntityType type = spawner.getSpawnedType();
		String displayName = PickUpSpawnersUtil.getDisplayNameFromSpawnerEntityType(type);
		ItemStack drop = PickUpSpawnersUtil.createSpawner(displayName);
		String brokenLocation = PickUpSpawnersUtil.convertToString(spawnLocation);
		if(plugin.getConfigClass().isSpawnerProtection()) {
			// Only the breaker's own list is edited, and the location is dropped only if it is in
			// that list.
			List<String> spawners = plugin.getProtectionFile().loadSpawnerInfo(player.getName());
			// A breaker with no list (bypassprotection) has nothing to remove.
			if(spawners != null) {
				spawners.remove(brokenLocation);
				plugin.getProtectionFile().saveSpawnerInfo(player.getName(), spawners);
			}
		}
		if(!plugin.getConfigClass().isPickupNatural()) {
			List<String> spawners = plugin.getPlacedFile().loadSpawnerInfo();
			// remove(Object) deletes the first matching string. If the location is absent, the
			// list is saved unchanged.
			spawners.remove(brokenLocation);
			plugin.getPlacedFile().saveSpawnerInfo(spawners);
		} //Remove spawner from the list because it no longer exists.
		player.getWorld().dropItemNaturally(spawnLocation, drop);
		
	}
	
}
