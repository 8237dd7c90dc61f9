/* Stand-in of the Bukkit 1.11 API, with only the members the plug-in and the stand-in server use. */
package org.bukkit.entity;

/** The mobs a spawner can hold, under their 1.11 names. */
public enum EntityType {
	BAT("bat"), BLAZE("blaze"), CAVE_SPIDER("cave_spider"), CHICKEN("chicken"), COW("cow"),
	CREEPER("creeper"), ENDER_DRAGON("ender_dragon"), ENDERMAN("enderman"), ENDERMITE("endermite"),
	GHAST("ghast"), GIANT("giant"), GUARDIAN("guardian"), HORSE("horse"), IRON_GOLEM("villager_golem"),
	LLAMA("llama"), MAGMA_CUBE("magma_cube"), MUSHROOM_COW("mooshroom"), OCELOT("ocelot"), PIG("pig"),
	PIG_ZOMBIE("zombie_pigman"), POLAR_BEAR("polar_bear"), RABBIT("rabbit"), SHEEP("sheep"),
	SHULKER("shulker"), SILVERFISH("silverfish"), SKELETON("skeleton"), SLIME("slime"),
	SNOWMAN("snowman"), SPIDER("spider"), SQUID("squid"), VILLAGER("villager"), WITCH("witch"),
	WITHER("wither"), WITHER_SKELETON("wither_skeleton"), WOLF("wolf"), ZOMBIE("zombie");

	private final String name;

	EntityType(String name) {
		this.name = name;
	}

	@Deprecated
	public String getName() {
		return name;
	}

	@Deprecated
	public static EntityType fromName(String name) {
		for (EntityType type : values()) {
			if (type.name.equalsIgnoreCase(name)) {
				return type;
			}
		}
		return null;
	}
}
