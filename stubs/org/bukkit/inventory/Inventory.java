// Stand-in for the Bukkit API's org.bukkit.inventory.Inventory (host program): only what SpeedRun and the host part use.
package org.bukkit.inventory;

/** Slots hold null when empty; iteration visits every slot, nulls included. */
public interface Inventory extends Iterable<ItemStack> {
	int getSize();

	ItemStack getItem(int index);

	void setItem(int index, ItemStack item);

	/** A new array holding the stacks themselves. */
	ItemStack[] getContents();

	void setContents(ItemStack[] items);

	void clear();

	InventoryHolder getHolder();
}
