package io.github.quariro.pickupspawners;

import java.util.Arrays;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Shared helpers: spawner items, mob display names and location strings.
 */
public class PickUpSpawnersUtil {

	private static final Random RANDOM = new Random();

	// Purpose: A random whole number from min to max, both ends included.
	public static int getRandomNumberFrom(int min, int max) {
		// The bound is max - min + 1, e.g. (1, 100) gives 1 + nextInt(100), which is 1 to 100. If
		// max < min the bound is zero or less, and Random.nextInt throws.
		return min + RANDOM.nextInt(max - min + 1);
	}

	/* Purpose:	Make the spawner item of a mob
	 * Parameters: displayName	-	the mob's display name, as in SpawnerTypes
	 * Returns:	ItemStack	-	a mob spawner named after the mob, its first lore line the display name
	*/
	public static ItemStack createSpawner(String displayName) {
		ItemStack spawner = new ItemStack(Material.MOB_SPAWNER);
		ItemMeta meta = spawner.getItemMeta();
		meta.setDisplayName(ChatColor.GOLD + displayName + " Spawner");
		// The lore holds the bare name, so getSpawnerDisplayName reads it back without the colour
		// code or the " Spawner" suffix.
		meta.setLore(Arrays.asList(displayName));
		spawner.setItemMeta(meta);
		return spawner;
	}

	/* Purpose:	Read the mob's display name back from a spawner item or a shop head
	 * Parameters: item	-	a spawner item (display name in its lore) or a shop head (named after the mob)
	 * Returns:	String	-	the mob's display name
	*/
	public static String getSpawnerDisplayName(ItemStack item) {
		ItemMeta meta = item.getItemMeta();
		// Shop heads have no lore, so their plain display name is used.
		if (meta.hasLore() && !meta.getLore().isEmpty()) {
			return meta.getLore().get(0);
		}
		return meta.getDisplayName();
	}

	// Purpose: The display name of a spawner's mob, or null for a mob that SpawnerTypes lacks.
	public static String getDisplayNameFromSpawnerEntityType(EntityType type) {
		for (SpawnerTypes spawnerType : SpawnerTypes.values()) {
			if (spawnerType.getType() == type) {
				return spawnerType.getDisplayName();
			}
		}
		// Callers must handle null.
		return null;
	}

	// Purpose: The display name of a spawner's mob from its creature type name.
	@SuppressWarnings("deprecation")
	public static String getDisplayNameFromSpawnerTypeName(String typeName) {
		// fromName is deprecated, hence the suppression. An unknown name gives a null type, which
		// matches no constant and so returns null.
		return getDisplayNameFromSpawnerEntityType(EntityType.fromName(typeName));
	}

	// Purpose: "world,x,y,z" of a location's block, the form the logs store.
	public static String convertToString(Location location) {
		// Uses block coordinates, so any point inside one block gives the same key, e.g.
		// "world,0,64,0".
		return location.getWorld().getName() + "," + location.getBlockX() + "," + location.getBlockY() + "," + location.getBlockZ();
	}

	// Purpose: The location that convertToString wrote.
	public static Location convertFromString(String locationString) {
		String[] parts = locationString.split(",");
		// Expects the four parts written by convertToString. Bukkit.getWorld gives null for a
		// world that is not loaded.
		return new Location(Bukkit.getWorld(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), Integer.parseInt(parts[3]));
	}
}
