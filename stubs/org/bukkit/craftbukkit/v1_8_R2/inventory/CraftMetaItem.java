// Stand-in for CraftBukkit's org.bukkit.craftbukkit.v1_8_R2.inventory.CraftMetaItem (host program): only what SpeedRun and the host part use.
package org.bukkit.craftbukkit.v1_8_R2.inventory;

import java.util.Objects;

import org.bukkit.inventory.meta.ItemMeta;

/** Plain item meta: the display name. Subclasses add their fields to equals. */
public class CraftMetaItem implements ItemMeta {
	private String displayName;

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	@Override
	public CraftMetaItem clone() {
		try {
			return (CraftMetaItem) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new Error(e);
		}
	}

	@Override
	public boolean equals(Object o) {
		return o != null && o.getClass() == getClass() && Objects.equals(displayName, ((CraftMetaItem) o).displayName);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(displayName);
	}
}
