/*
 * Clears the drop list of a death event when the dead player is in an arena.
 */
package net.lannelia.listeners;

import net.lannelia.speedrun.SpeedRun;
import net.lannelia.utils.Utils;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/**
 * A player who dies in a game drops nothing.
 */
public class PlayerDeathEvent implements Listener {

	private SpeedRun plugin;

	public PlayerDeathEvent(SpeedRun plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onPlayerDeath(org.bukkit.event.entity.PlayerDeathEvent e) {
		if (Utils.getArenaByPlayer(e.getEntity()) != null) {
			e.getDrops().clear();
		}
	}
}
