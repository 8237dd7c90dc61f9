/* Stand-in for a Minecraft world: blocks made on first use, and the items dropped in it. */
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class StandInWorld implements World {

	private final String name;
	private final Map<String, StandInBlock> blocks = new HashMap<String, StandInBlock>();
	public final List<ItemStack> drops = new ArrayList<ItemStack>();

	public StandInWorld(String name) {
		this.name = name;
	}

	public StandInBlock getBlockAt(int x, int y, int z) {
		String key = x + "," + y + "," + z;
		if (!blocks.containsKey(key)) {
			blocks.put(key, new StandInBlock(this, x, y, z));
		}
		return blocks.get(key);
	}

	@Override
	public Block getBlockAt(Location location) {
		return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
	}

	@Override
	public Item dropItemNaturally(Location location, final ItemStack item) {
		// The stack is only listed in drops, while a server spawns an item entity near the
		// location.
		drops.add(item);
		return new Item() {
			@Override
			public ItemStack getItemStack() {
				return item;
			}
		};
	}

	@Override
	public String getName() {
		return name;
	}
}
