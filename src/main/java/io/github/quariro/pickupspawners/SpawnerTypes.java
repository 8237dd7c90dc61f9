/*
 * Links each supported mob's EntityType to the display name used on spawner items and in chat
 * messages. GetCommand resolves typed names by upper-casing them and calling valueOf.
 * PickUpSpawnersUtil scans values() to go from an EntityType back to a display name. Both lookups
 * depend on each constant's name matching its display name upper-cased, not the EntityType's name.
 */
package io.github.quariro.pickupspawners;

import org.bukkit.entity.EntityType;

/**
 * One constant per head URL key, upper-cased, so a spawner item's display name finds its mob with
 * valueOf(displayName.toUpperCase()).
 */
public enum SpawnerTypes {
	BAT(EntityType.BAT, "Bat"),
	BLAZE(EntityType.BLAZE, "Blaze"),
	/**
	 * Example: a typed "cavespider" upper-cases to CAVESPIDER, which yields the display name
	 * "CaveSpider"; typing "cave_spider" fails because the constant follows the display name, not
	 * the entity type.
	 */
	CAVESPIDER(EntityType.CAVE_SPIDER, "CaveSpider"),
	CHICKEN(EntityType.CHICKEN, "Chicken"),
	COW(EntityType.COW, "Cow"),
	CREEPER(EntityType.CREEPER, "Creeper"),
	ENDERDRAGON(EntityType.ENDER_DRAGON, "EnderDragon"),
	ENDERMAN(EntityType.ENDERMAN, "Enderman"),
	ENDERMITE(EntityType.ENDERMITE, "Endermite"),
	GHAST(EntityType.GHAST, "Ghast"),
	GIANT(EntityType.GIANT, "Giant"),
	GUARDIAN(EntityType.GUARDIAN, "Guardian"),
	HORSE(EntityType.HORSE, "Horse"),
	IRONGOLEM(EntityType.IRON_GOLEM, "IronGolem"),
	LLAMA(EntityType.LLAMA, "Llama"),
	MAGMACUBE(EntityType.MAGMA_CUBE, "Magmacube"),
	/**
	 * The constant name follows "Mooshroom", so typing the entity type's own name, mushroom_cow,
	 * is rejected as an unknown type.
	 */
	MOOSHROOM(EntityType.MUSHROOM_COW, "Mooshroom"),
	OCELOT(EntityType.OCELOT, "Ocelot"),
	PIG(EntityType.PIG, "Pig"),
	/**
	 * PIG_ZOMBIE is reached only through the name "pigman", in any case.
	 */
	PIGMAN(EntityType.PIG_ZOMBIE, "Pigman"),
	POLARBEAR(EntityType.POLAR_BEAR, "PolarBear"),
	RABBIT(EntityType.RABBIT, "Rabbit"),
	SHEEP(EntityType.SHEEP, "Sheep"),
	SHULKER(EntityType.SHULKER, "Shulker"),
	SILVERFISH(EntityType.SILVERFISH, "Silverfish"),
	SKELETON(EntityType.SKELETON, "Skeleton"),
	SLIME(EntityType.SLIME, "Slime"),
	SNOWMAN(EntityType.SNOWMAN, "Snowman"),
	SPIDER(EntityType.SPIDER, "Spider"),
	SQUID(EntityType.SQUID, "Squid"),
	VILLAGER(EntityType.VILLAGER, "Villager"),
	WITCH(EntityType.WITCH, "Witch"),
	WITHER(EntityType.WITHER, "Wither"),
	WITHERSKELETON(EntityType.WITHER_SKELETON, "WitherSkeleton"),
	WOLF(EntityType.WOLF, "Wolf"),
	/**
	 * A new mob must use its display name upper-cased as the constant name, or valueOf lookups by
	 * display name will miss it.
	 */
	ZOMBIE(EntityType.ZOMBIE, "Zombie");

	private final EntityType type;
	private final String displayName;

	/**
	 * Each EntityType appears once here; the reverse lookup returns the first match, so a
	 * duplicate type would hide every later constant that uses it.
	 */
	SpawnerTypes(EntityType type, String displayName) {
		this.type = type;
		this.displayName = displayName;
	}

	public EntityType getType() {
		return type;
	}

	/** The mob's name as the head URLs and spawner costs key it. */
	public String getDisplayName() {
		return displayName;
	}
}
