// Stand-in for the Bukkit API's org.bukkit.event.inventory.InventoryClickEvent (host program): only what SpeedRun and the host part use.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event implements Cancellable {
	private final HumanEntity who;
	private final ItemStack current;
	private boolean cancelled;

	/** current: the stack in the clicked slot (may be null). */
	public InventoryClickEvent(HumanEntity who, ItemStack current) {
		this.who = who;
		this.current = current;
	}

	public HumanEntity getWhoClicked() {
		return who;
	}

	public ItemStack getCurrentItem() {
		return current;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
