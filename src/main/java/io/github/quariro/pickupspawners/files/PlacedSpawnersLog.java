package io.github.quariro.pickupspawners.files;

import io.github.quariro.pickupspawners.PickUpSpawners;
import io.github.quariro.pickupspawners.PickUpSpawnersUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;

/**
 * Tracks spawner locations placed by players in one shared list, unlike the per-player lists of
 * BlockProtectionFile.
 */
public class PlacedSpawnersLog {

	private PickUpSpawners plugin;
	
	
	public PlacedSpawnersLog(PickUpSpawners plugin) {
		this.plugin = plugin;
	}
	
	
	/* Purpose:	To check if the spawner was placed by a player
	 * Parameters: 	spawnerLocationString	-	string represenation of location that it was broken from
	 * Returns:	boolean		-	True if it was placed by a player
	 * 							False if it was not
	*/	
	public boolean spawnerWasPlaced(String spawnerLocationString) {
		// Each call rereads and filters the whole list, and a match needs the exact location
		// string.
		if (loadSpawnerInfo() != null &&  !(loadSpawnerInfo().isEmpty()) && loadSpawnerInfo().contains(spawnerLocationString)) {
			return true;
		} else {
			return false;
		}
	}
	
	
	/* Purpose:	Get information of the spawners that were placed
	 * Parameters: 	None
	 * Returns:	List<String>	- 	a list of usuable spawner location strings
	*/
	public List<String> loadSpawnerInfo() {
		
		List<String> locationList = new ArrayList<String>();
		
		// The key text includes the trailing colon and must match the key used when saving.
		if (plugin.placedSpawnerLog.contains("Placed Spawners:")) {
			locationList = plugin.placedSpawnerLog.getStringList("Placed Spawners:");
		}
		// This never returns null, since a missing key gives an empty list.
		return deleteObsoleteLocations(locationList);
	}
	
	
	/* Purpose:	Save the updated spawner info to the file
	 * Parameters: spawners	-	the list of spawner locations
	 * Returns: 	None
	*/
	public void saveSpawnerInfo(List<String> spawners) {
		plugin.placedSpawnerLog.set("Placed Spawners:", deleteObsoleteLocations(spawners));
	}
	
	
	/* Purpose:	Delete the obsolete spawner information from the list
	 * Parameters: locationList			-	the list to filter
	 * Returns: The filtered list of spawners
	*/
	public List<String> deleteObsoleteLocations(List<String> locationList) {
		
		// Entries are removed from the given list itself, so it must support removal.
		if (locationList.isEmpty()) {
			return locationList;
		}
		
		Iterator<String> iter = locationList.iterator();
		
		while(iter.hasNext()) {
			Location location = PickUpSpawnersUtil.convertFromString(iter.next());
			if (location.getBlock() != null) {
				if (location.getBlock().getType() != Material.MOB_SPAWNER) {
					iter.remove();
				}
			} else {
				iter.remove();
			}
		}
		
		return locationList;
	}
}
