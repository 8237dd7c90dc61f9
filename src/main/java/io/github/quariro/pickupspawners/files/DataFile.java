/*
 * Keeps each player's owned spawner locations in plugin.dataLog as a string list under the key
 * "<name> spawners". Loading and saving both prune entries whose block is no longer a spawner, so
 * stale locations disappear on the next read or write. Loading returns null when the key is
 * absent, which is distinct from an empty list, and callers check for it.
 */
package io.github.quariro.pickupspawners.files;

import io.github.quariro.pickupspawners.PickUpSpawners;
import io.github.quariro.pickupspawners.PickUpSpawnersUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;

public class DataFile {
	
	private PickUpSpawners plugin;
	public DataFile(PickUpSpawners plugin) {
		this.plugin = plugin;
	}
	
	
	
	public boolean playerOwnsSpawner(String playerName, String spawnerLocationString) {
		// Each loadSpawnerInfo call re-reads and re-prunes the list, so this runs the pruning up
		// to three times.
		if (loadSpawnerInfo(playerName) != null)
			{
			if (!loadSpawnerInfo(playerName).isEmpty() && loadSpawnerInfo(playerName).contains(spawnerLocationString))
			{
					return true;
				} else {
				return false;
			}
		} else return false;
	}
	
	public List<String> loadSpawnerInfo(String playerName) {
		List<String> locationList = new ArrayList<String>();
		if (plugin.dataLog.contains(playerName + " spawners")) {
			locationList = plugin.dataLog.getStringList(playerName + " spawners");
			return deleteObsoleteLocations(locationList);
		} else return null;
	}
	
	public void saveSpawnerInfo(String playerName, List<String> spawners) { 
		// A null list passes through the pruning unchanged and is stored as null.
		plugin.dataLog.set(playerName + " spawners", deleteObsoleteLocations(spawners));
	}
		
	public List<String> deleteObsoleteLocations(List<String> locationList) { // Drops locations that no longer hold a spawner
		if (locationList == null || locationList.isEmpty())
			{
			return locationList;
		} else {
			Iterator<String> iter = locationList.iterator();
			
			// Removal goes through the iterator, which avoids a ConcurrentModificationException
			// but requires the list to be mutable.
			while (iter.hasNext()) {
				Location location = PickUpSpawnersUtil.convertFromString(iter.next());
				if (location.getBlock() != null) {
					if (!(location.getBlock().getType() == Material.MOB_SPAWNER)) {
					iter.remove();
					}
				} else {
					iter.remove();
				}
			}
			return locationList;
		}
	}
	
}
