// Stand-in for the Bukkit API's org.bukkit.event.inventory.InventoryMoveItemEvent (host program): only what SpeedRun and the host part use.
package org.bukkit.event.inventory;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** Not final, as in Bukkit (so "event instanceof Player" compiles). */
public class InventoryMoveItemEvent extends Event implements Cancellable {
	private final Inventory source;
	private final ItemStack item;
	private boolean cancelled;

	public InventoryMoveItemEvent(Inventory source, ItemStack item) {
		this.source = source;
		this.item = item;
	}

	public Inventory getSource() {
		return source;
	}

	public ItemStack getItem() {
		return item;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
