/* Stand-in of the Bukkit 1.11 API, with only the members the plug-in and the stand-in server use. */
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class BlockPlaceEvent extends BlockEvent {

	private final ItemStack itemInHand;

	public BlockPlaceEvent(Block placedBlock, Player player, ItemStack itemInHand) {
		super(placedBlock, player);
		this.itemInHand = itemInHand;
	}

	public Block getBlockPlaced() {
		return getBlock();
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}
}
