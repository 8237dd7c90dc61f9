/* Stand-in of the Bukkit 1.11 API, with only the members the plug-in and the stand-in server use. */
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public interface Item {

	ItemStack getItemStack();
}
