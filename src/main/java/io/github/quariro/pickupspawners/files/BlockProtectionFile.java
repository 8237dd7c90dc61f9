package io.github.quariro.pickupspawners.files;

import io.github.quariro.pickupspawners.PickUpSpawners;
import io.github.quariro.pickupspawners.PickUpSpawnersUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;

/**
 * Keeps each player's owned spawner locations as a list of location strings in the protection log.
 */
public class BlockProtectionFile {

	private PickUpSpawners plugin;
	
	
	public BlockProtectionFile(PickUpSpawners plugin) {
		this.plugin = plugin;
	}
	
	
	/* Purpose:	To check if the player owns the spawner that they broke
	 * Parameters: playerName 	-	name of player who requested
	 * 				spawnerLocationString 	-	string representation of location of the spawner
	 * Returns:	boolean		-	True if the player owns the spawner
	 * 							False if the player does not own the spawner
	*/	
	public boolean playerOwnsSpawner(String playerName, String spawnerLocationString) {
		// Each call rereads and filters the player's list, and null means the player has no entry.
		// Ownership needs an exact match of the location string.
		if (loadSpawnerInfo(playerName) != null &&  !(loadSpawnerInfo(playerName).isEmpty()) && loadSpawnerInfo(playerName).contains(spawnerLocationString)) {
			return true;
		} else {
			return false;
		}
	}
	
	
	/*	Purpose:	Get information of the spawners that the player owns
	 * 	Parameters: playerName 	-	name of player
	 * 	Returns:	List<String>	- 	a list of usuable spawner location strings, or null if the player has no entry
	*/	
	public List<String> loadSpawnerInfo(String playerName) {
		
		List<String> locationList = new ArrayList<String>();
		
		// Entries are stored under the key "<playerName> spawners", so the name must match exactly
		// on load and save.
		if (plugin.protectionLog.contains(playerName + " spawners")) {
			locationList = plugin.protectionLog.getStringList(playerName + " spawners");
			
			// delete obsolete locations and return
			return deleteObsoleteLocations(locationList);
		} else {
			return null;
		}
	}
	
	
	/* Purpose:	Save the updated spawner info to the file
	 * Parameters: playerName 			-	name of player who owns the spawners
	 * 				spawners			-	the list of spawner location strings
	 * Returns: None
	*/
	public void saveSpawnerInfo(String playerName, List<String> spawners) {
		// The list is filtered before saving, so only locations that still hold a mob spawner are
		// written.
		plugin.protectionLog.set(playerName + " spawners", deleteObsoleteLocations(spawners));
	}
	
	
	// Removes locations that no longer hold a mob spawner
	public List<String> deleteObsoleteLocations(List<String> locationList) {
		
		// Entries are removed from the given list itself, so it must support removal. Callers get
		// back that same list.
		if (locationList.isEmpty()) {
			return locationList;
		}
		
		Iterator<String> iter = locationList.iterator();
		
		while(iter.hasNext()) {
			Location location = PickUpSpawnersUtil.convertFromString(iter.next());
			// A location whose block is missing or is no longer a mob spawner is dropped.
			if (location.getBlock() != null) {
				if(location.getBlock().getType() != Material.MOB_SPAWNER) {
					iter.remove();
				}
			} else {
				iter.remove();
			}
		}
		
		return locationList;
	}
}
