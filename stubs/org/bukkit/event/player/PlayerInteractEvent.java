// Stand-in for the Bukkit API's org.bukkit.event.player.PlayerInteractEvent (host program): only what SpeedRun and the host part use.
package org.bukkit.event.player;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent extends PlayerEvent implements Cancellable {
	private final Action action;
	private final ItemStack item;
	private Result useBlock = Result.DEFAULT, useItem = Result.DEFAULT;
	private boolean cancelled;

	/** item: the stack in hand (may be null). */
	public PlayerInteractEvent(Player player, Action action, ItemStack item) {
		super(player);
		this.action = action;
		this.item = item;
	}

	public Action getAction() {
		return action;
	}

	/** The item's type, AIR without one. */
	public Material getMaterial() {
		return item == null ? Material.AIR : item.getType();
	}

	public void setUseInteractedBlock(Result r) {
		useBlock = r;
	}

	public void setUseItemInHand(Result r) {
		useItem = r;
	}

	public boolean isCancelled() {
		// This flag stands alone here, while in Bukkit cancelling sets and reads the use results.
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
