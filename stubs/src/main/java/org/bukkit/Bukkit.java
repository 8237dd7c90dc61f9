/* Stand-in of the Bukkit 1.11 API, with only the members the plug-in and the stand-in server use. */
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemFactory;

public final class Bukkit {

	private static Server server;

	private Bukkit() {
	}

	public static Server getServer() {
		return server;
	}

	/**
	 * Replaces any server already set, unlike Bukkit, which throws when the server is set a second
	 * time.
	 */
	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	public static UnsafeValues getUnsafe() {
		return server.getUnsafe();
	}

	public static ItemFactory getItemFactory() {
		return server.getItemFactory();
	}

	public static Player getPlayerExact(String name) {
		return server.getPlayerExact(name);
	}

	public static World getWorld(String name) {
		return server.getWorld(name);
	}

	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return server.createInventory(owner, size, title);
	}
}
