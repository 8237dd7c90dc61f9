/* Stand-in of the Bukkit 1.11 API, with only the members the plug-in and the stand-in server use. */
package org.bukkit.block;

import org.bukkit.entity.EntityType;

public interface CreatureSpawner extends BlockState {

	EntityType getSpawnedType();

	void setSpawnedType(EntityType creatureType);

	@Deprecated
	void setCreatureTypeByName(String creatureType);

	@Deprecated
	String getCreatureTypeName();
}
