/* Stand-in for a block of a world; its state is a captured copy that only update() writes back to the block. */
package standin;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.EntityType;

public class StandInBlock implements Block, CreatureSpawner {

	private final World world;
	private final int x, y, z;
	private Material type = Material.AIR;
	private EntityType spawnedType;
	private StandInBlock capturedFrom;

	public StandInBlock(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/** A new spawner holds a pig, as in the game. */
	public void setType(Material type) {
		this.type = type;
		spawnedType = type == Material.MOB_SPAWNER ? EntityType.PIG : null;
	}

	@Override
	public Material getType() {
		return type;
	}

	@Override
	public BlockState getState() {
		StandInBlock state = new StandInBlock(world, x, y, z);
		state.type = type;
		state.spawnedType = spawnedType;
		state.capturedFrom = this;
		return state;
	}

	@Override
	public boolean update() {
		// Always writes the spawned type back and answers true, even if the block changed type
		// since capture; Bukkit's update() then leaves the block alone and answers false.
		if (capturedFrom != null) {
			capturedFrom.spawnedType = spawnedType;
		}
		return true;
	}

	@Override
	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	@Override
	public EntityType getSpawnedType() {
		return spawnedType;
	}

	@Override
	public void setSpawnedType(EntityType creatureType) {
		spawnedType = creatureType;
	}

	@Override
	public void setCreatureTypeByName(String creatureType) {
		EntityType type = EntityType.fromName(creatureType);
		if (type != null) {
			spawnedType = type;
		}
	}

	@Override
	public String getCreatureTypeName() {
		return spawnedType.getName();
	}
}
