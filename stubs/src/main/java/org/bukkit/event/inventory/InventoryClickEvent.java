/* Stand-in of the Bukkit 1.11 API, with only the members the plug-in and the stand-in server use. */
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** A click in an open view: its top inventory, the inventory clicked (null outside both) and the item in the slot. */
public class InventoryClickEvent extends Event implements Cancellable {

	private final HumanEntity who;
	private final Inventory top, clicked;
	private final ItemStack current;
	private final InventoryAction action;
	private boolean cancelled;

	public InventoryClickEvent(HumanEntity who, Inventory top, Inventory clicked, ItemStack current, InventoryAction action) {
		this.who = who;
		this.top = top;
		this.clicked = clicked;
		this.current = current;
		this.action = action;
	}

	public HumanEntity getWhoClicked() {
		return who;
	}

	public Inventory getInventory() {
		return top;
	}

	public Inventory getClickedInventory() {
		return clicked;
	}

	public ItemStack getCurrentItem() {
		return current;
	}

	public InventoryAction getAction() {
		return action;
	}

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
