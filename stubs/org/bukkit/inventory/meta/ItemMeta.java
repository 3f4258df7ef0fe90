// Stand-in for the Bukkit API's org.bukkit.inventory.meta.ItemMeta (host program): only what SpeedRun and the host part use.
package org.bukkit.inventory.meta;

public interface ItemMeta extends Cloneable {
	String getDisplayName();

	void setDisplayName(String name);

	ItemMeta clone();
}
