// Stand-in for the Bukkit API's org.bukkit.entity.Item (host program): only what SpeedRun and the host part use.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

/** A dropped item lying in a world. */
public interface Item extends Entity {
	ItemStack getItemStack();
}
