/* Stand-in of the Bukkit 1.11 API, with only the members the plug-in and the stand-in server use. */
package org.bukkit.inventory;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

/** An item; its meta is copied in and out, as on a real server. */
public class ItemStack {

	private final Material type;
	private final short durability;
	private final Set<Enchantment> enchantments = new HashSet<Enchantment>();
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1, (short) 0);
	}

	/**
	 * Unlike Bukkit, the amount here and the enchantment levels below are dropped.
	 */
	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.durability = damage;
	}

	public Material getType() {
		return type;
	}

	public short getDurability() {
		return durability;
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	public ItemMeta getItemMeta() {
		return meta == null ? Bukkit.getItemFactory().getItemMeta(type) : meta.clone();
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		meta = itemMeta == null ? null : itemMeta.clone();
		return true;
	}

	public boolean containsEnchantment(Enchantment ench) {
		return enchantments.contains(ench);
	}

	public void addUnsafeEnchantment(Enchantment ench, int level) {
		enchantments.add(ench);
	}
}
