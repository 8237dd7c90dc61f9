/* Stand-in of the Bukkit 1.11 API, with only the members the plug-in and the stand-in server use. */
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public interface HumanEntity {

	String getName();

	PlayerInventory getInventory();

	GameMode getGameMode();

	@Deprecated
	ItemStack getItemInHand();

	InventoryView openInventory(Inventory inventory);
}
