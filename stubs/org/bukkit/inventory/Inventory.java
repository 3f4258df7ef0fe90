// Stand-in for the Bukkit API's org.bukkit.inventory.Inventory (host program): only what SpeedRun and the host part use.
package org.bukkit.inventory;

import java.util.HashMap;

/** Slots hold null when empty; iteration visits every slot, nulls included. */
public interface Inventory extends Iterable<ItemStack> {
	int getSize();

	ItemStack getItem(int index);

	void setItem(int index, ItemStack item);

	/** Puts each stack into the first empty slot; those that find none are returned by their index in items. */
	HashMap<Integer, ItemStack> addItem(ItemStack... items);

	/** A new array holding the stacks themselves. */
	ItemStack[] getContents();

	void setContents(ItemStack[] items);

	void clear();

	InventoryHolder getHolder();
}
