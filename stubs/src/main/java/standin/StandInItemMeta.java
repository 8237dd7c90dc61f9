/* Stand-in for an item's meta: name, lore and the tag text that modifyItemStack gave it. */
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.meta.ItemMeta;

public class StandInItemMeta implements ItemMeta {

	private String displayName;
	private List<String> lore;
	public String tag;

	@Override
	public boolean hasDisplayName() {
		// An empty name counts as a name here, but not in CraftBukkit.
		return displayName != null;
	}

	@Override
	public String getDisplayName() {
		return displayName;
	}

	@Override
	public void setDisplayName(String name) {
		displayName = name;
	}

	@Override
	public boolean hasLore() {
		// The same holds for an empty lore list.
		return lore != null;
	}

	@Override
	public List<String> getLore() {
		return lore == null ? null : new ArrayList<String>(lore);
	}

	@Override
	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<String>(lore);
	}

	@Override
	public StandInItemMeta clone() {
		try {
			return (StandInItemMeta) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
