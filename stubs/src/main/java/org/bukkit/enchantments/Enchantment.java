/* Stand-in of the Bukkit 1.11 API, with only the members the plug-in and the stand-in server use. */
package org.bukkit.enchantments;

public abstract class Enchantment {

	public static final Enchantment SILK_TOUCH = new Enchantment() {
	};
}
