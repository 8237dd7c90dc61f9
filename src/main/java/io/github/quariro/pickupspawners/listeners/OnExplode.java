/*
 * Gives exploded spawners a chance to drop as items when explosion drops are enabled in the
 * config. For each spawner in the explosion's block list, a roll is made. On a hit, a spawner item
 * for the same mob type is created and dropped at the block's location.
 */
package io.github.quariro.pickupspawners.listeners;

import io.github.quariro.pickupspawners.PickUpSpawners;
import io.github.quariro.pickupspawners.PickUpSpawnersUtil;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.inventory.ItemStack;

public class OnExplode implements Listener {
	
	private PickUpSpawners plugin;
	
	public OnExplode(PickUpSpawners plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onExplode(EntityExplodeEvent e) {
		if(!plugin.getConfigClass().getExplosionDrop()) {
			return;
		}
		List<Block> explodedblocks = e.blockList();
		for(Block block : explodedblocks) {
			if(block.getType() == Material.MOB_SPAWNER) {
				// The roll is kept when it is at or below the configured chance. For example, with
				// a chance of 25, a roll of 25 still drops while 26 does not.
				int random = PickUpSpawnersUtil.getRandomNumberFrom(0, 100);
				if(random <= plugin.getConfigClass().getExplosionDropChance()) {
					// The block state is read before the blocks are destroyed, so the spawner's
					// mob type is still available.
					CreatureSpawner spawner = (CreatureSpawner) block.getState();
					EntityType type = spawner.getSpawnedType();
					String displayName = PickUpSpawnersUtil.getDisplayNameFromSpawnerEntityType(type);
					ItemStack drop = PickUpSpawnersUtil.createSpawner(displayName);
					Location spawnLocation = block.getLocation();
					spawnLocation.getWorld().dropItemNaturally(spawnLocation, drop);
					
				}
			}
		}
	}
	
}
