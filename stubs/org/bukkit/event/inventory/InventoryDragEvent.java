// Stand-in for the Bukkit API's org.bukkit.event.inventory.InventoryDragEvent (host program): only what SpeedRun and the host part use.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class InventoryDragEvent extends Event implements Cancellable {
	private final HumanEntity who;
	private final ItemStack oldCursor;
	private boolean cancelled;

	/** oldCursor: the stack being dragged. */
	public InventoryDragEvent(HumanEntity who, ItemStack oldCursor) {
		this.who = who;
		this.oldCursor = oldCursor;
	}

	public HumanEntity getWhoClicked() {
		return who;
	}

	public ItemStack getOldCursor() {
		return oldCursor;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
