/*
 * Drops spawner items for spawner blocks destroyed by an explosion, when explosion drops are
 * turned on in the config. Each spawner in the event's block list gets its own random roll against
 * the configured drop chance. A spawner that wins its roll drops an item made from its creature
 * type at the block's location.
 */
package io.github.quariro.pickupspawners.events.block;

import io.github.quariro.pickupspawners.PickUpSpawners;
import io.github.quariro.pickupspawners.PickUpSpawnersUtil;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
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
		if (plugin.getConfigClass().getExplosionDrop()) {
			List<Block> explodedblocks = e.blockList();
			for (Block block : explodedblocks) {
				if (block.getType() == Material.MOB_SPAWNER) {
					// The roll is compared with <=, so a roll equal to the configured chance still
					// drops.
					int random = PickUpSpawnersUtil.getRandomNumberFrom(0,
							100);
					if (random <= plugin.getConfigClass()
							.getExplosionDropChance()) {
						// The block still stands while the event runs, so its state still reports
						// the spawner's creature type.
						CreatureSpawner spawner = (CreatureSpawner) block
								.getState();
						String type = spawner.getCreatureTypeName();
						String displayName = PickUpSpawnersUtil
								.getDisplayNameFromSpawnerTypeName(type);
						ItemStack drop = PickUpSpawnersUtil
								.createSpawner(displayName);
						Location spawnLocation = block.getLocation();
						spawnLocation.getWorld().dropItemNaturally(
								spawnLocation, drop);
					}
				}
			}
		}
	}
}
