/*
 * Cancels every block break by a player who is not in the static Game.adminMode collection. This
 * applies in every world, not only inside arenas.
 */
package net.lannelia.listeners;

import net.lannelia.game.Game;
import net.lannelia.speedrun.SpeedRun;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

/**
 * Only players in admin mode may break blocks.
 */
public class PlayerBlockDestroy implements Listener {

	private SpeedRun plugin;

	public PlayerBlockDestroy(SpeedRun plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {
		if (!Game.adminMode.contains(e.getPlayer())) {
			e.setCancelled(true);
		}
	}
}
