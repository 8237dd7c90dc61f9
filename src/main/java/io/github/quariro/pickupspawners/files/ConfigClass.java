/*
 * Holds the plugin's settings in memory: loadFromFile copies the world lists, the feature toggles,
 * the explosion drop chance and one cost per mob type from plugin.getConfig() into fields, and the
 * getters then serve those fields without reading the file again. The constructor loads once, and
 * reload refreshes the plugin's configuration before loading the fields again. The setters change
 * only the in-memory copy, so the next reload overwrites any value set through them.
 */
package io.github.quariro.pickupspawners.files;

import io.github.quariro.pickupspawners.PickUpSpawners;

import java.util.HashMap;
import java.util.List;

public class ConfigClass {

	private List<String> worldsPickupEnabledIn;
	private List<String> worldsPlacementEnabledIn;
	private boolean explosionDrop;
	private int explosionDropChance;
	/**
	 * Keyed by spawner display name, such as "CaveSpider", and filled only by loadFromFile;
	 * lookups in getSpawnerCost must match these keys exactly, including case.
	 */
	private HashMap<String, Integer> spawnerCosts = new HashMap<String, Integer>();
	private boolean spawnerChanging;
	private boolean guiShop;
	private boolean crouchSpawnMobs;
	private boolean pickupNatural;
	private boolean spawnerProtection;
	
	private PickUpSpawners plugin;
	
	public ConfigClass(PickUpSpawners plugin) {
		this.plugin = plugin;
		loadFromFile();
	}
	
	/**
	 * Overwrites every field from the current configuration; in Bukkit, a missing boolean reads as
	 * false, a missing int as 0 and a missing list as empty, so an absent key quietly turns a
	 * feature off rather than failing.
	 */
	public void loadFromFile() {
		
		// Loading fields
		worldsPickupEnabledIn = plugin.getConfig().getStringList("enabled_pickup_in_worlds");
		worldsPlacementEnabledIn = plugin.getConfig().getStringList("enabled_placement_in_worlds");
		spawnerChanging = plugin.getConfig().getBoolean("spawner_changing");
		explosionDrop = plugin.getConfig().getBoolean("explosion_drop");
		guiShop = plugin.getConfig().getBoolean("gui_shop");
		spawnerProtection = plugin.getConfig().getBoolean("spawner_protection");
		crouchSpawnMobs = plugin.getConfig().getBoolean("crouch_mob_spawning");
		pickupNatural = plugin.getConfig().getBoolean("pickup_natural_spawners");
		explosionDropChance = plugin.getConfig().getInt("explosion_chance");
		
		// Loading spawner costs
		spawnerCosts.put("Bat", plugin.getConfig().getInt("bat_spawner_cost"));
		spawnerCosts.put("Blaze", plugin.getConfig().getInt("blaze_spawner_cost"));
		spawnerCosts.put("Chicken", plugin.getConfig().getInt("chicken_spawner_cost"));
		spawnerCosts.put("Cow", plugin.getConfig().getInt("cow_spawner_cost"));
		spawnerCosts.put("Creeper", plugin.getConfig().getInt("creeper_spawner_cost"));
		spawnerCosts.put("Enderman", plugin.getConfig().getInt("enderman_spawner_cost"));
		spawnerCosts.put("Endermite", plugin.getConfig().getInt("endermite_spawner_cost"));
		spawnerCosts.put("Ghast", plugin.getConfig().getInt("ghast_spawner_cost"));
		spawnerCosts.put("Guardian", plugin.getConfig().getInt("guardian_spawner_cost"));
		spawnerCosts.put("Pig", plugin.getConfig().getInt("pig_spawner_cost"));
		spawnerCosts.put("Rabbit", plugin.getConfig().getInt("rabbit_spawner_cost"));
		spawnerCosts.put("Sheep", plugin.getConfig().getInt("sheep_spawner_cost"));
		spawnerCosts.put("Silverfish", plugin.getConfig().getInt("silverfish_spawner_cost"));
		spawnerCosts.put("Skeleton", plugin.getConfig().getInt("skeleton_spawner_cost"));
		spawnerCosts.put("Spider", plugin.getConfig().getInt("spider_spawner_cost"));
		spawnerCosts.put("Squid", plugin.getConfig().getInt("squid_spawner_cost"));
		spawnerCosts.put("Slime", plugin.getConfig().getInt("slime_spawner_cost"));
		spawnerCosts.put("Villager", plugin.getConfig().getInt("villager_spawner_cost"));
		spawnerCosts.put("Witch", plugin.getConfig().getInt("witch_spawner_cost"));
		spawnerCosts.put("Wolf", plugin.getConfig().getInt("wolf_spawner_cost"));
		// The map key and the config key are spelled differently here, so a caller must use
		// "CaveSpider" even though the file uses "caveSpider_spawner_cost".
		spawnerCosts.put("CaveSpider", plugin.getConfig().getInt("caveSpider_spawner_cost"));
		spawnerCosts.put("Zombie", plugin.getConfig().getInt("zombie_spawner_cost"));
		spawnerCosts.put("EnderDragon", plugin.getConfig().getInt("enderDragon_spawner_cost"));
		spawnerCosts.put("Giant", plugin.getConfig().getInt("giant_spawner_cost"));
		spawnerCosts.put("Snowman", plugin.getConfig().getInt("snowman_spawner_cost"));
		spawnerCosts.put("Horse", plugin.getConfig().getInt("horse_spawner_cost"));
		spawnerCosts.put("Mooshroom", plugin.getConfig().getInt("mooshroom_spawner_cost"));
		spawnerCosts.put("Ocelot", plugin.getConfig().getInt("ocelot_spawner_cost"));
		spawnerCosts.put("Pigman", plugin.getConfig().getInt("pigman_spawner_cost"));
		spawnerCosts.put("Llama", plugin.getConfig().getInt("llama_spawner_cost"));
		spawnerCosts.put("PolarBear", plugin.getConfig().getInt("polarbear_spawner_cost"));
		spawnerCosts.put("Magmacube", plugin.getConfig().getInt("magmacube_spawner_cost"));
		spawnerCosts.put("Wither", plugin.getConfig().getInt("wither_spawner_cost"));
		// Each reload puts the same fixed keys again, so existing entries are replaced and none
		// are duplicated; the map is never cleared.
		spawnerCosts.put("IronGolem", plugin.getConfig().getInt("ironGolem_spawner_cost"));
		
	}
	
	/**
	 * The plugin must reread the file before loadFromFile runs, or the fields would be refilled
	 * from the stale copy that is already in memory.
	 */
	public void reload() {
		plugin.reloadConfig();
		loadFromFile();
	}
	
	/**
	 * Returns the cost for the given name, or 0 when the name has no entry; for example "Shulker"
	 * is not one of the keys put here, so it costs 0, the same as a configured cost of 0.
	 */
	public int getSpawnerCost(String spawnerDisplayName) {
		
		int cost = 0;
		
		if (spawnerCosts.get(spawnerDisplayName) != null) {
			cost = spawnerCosts.get(spawnerDisplayName);
		}
		return cost;
	}
	
	public List<String> getWorldsPickupEnabledIn() {
		return worldsPickupEnabledIn;
	}
	
	public List<String> getWorldsPlacementEnabledIn() {
		return worldsPlacementEnabledIn;
	}
	
	public boolean getSpawnerChanging() {
		return spawnerChanging;
	}
	
	public boolean getExplosionDrop() {
		return explosionDrop;
	}
	
	public int getExplosionDropChance() {
		return explosionDropChance;
	}
	
	/**
	 * Changes only the in-memory chance; a later reload restores the value from the file.
	 */
	public void setExplosionDropChance(int rate) {
		explosionDropChance = rate;
	}
	
	public boolean getGuiShop() {
		return guiShop;
	}

	public boolean isPickupNatural() {
		return pickupNatural;
	}

	public boolean isCrouchSpawnMobs() {
		return crouchSpawnMobs;
	}

	public boolean isSpawnerProtection() {
		return spawnerProtection;
	}

	/**
	 * Used to keep a value across a reload, because reload would otherwise replace it with the
	 * file's value.
	 */
	public void setSpawnerProtection(boolean spawnerProtection) {
		this.spawnerProtection = spawnerProtection;
	}

	public void setPickupNatural(boolean spawnerPickupNatural) {
		this.pickupNatural = spawnerPickupNatural;
	}
	
}
