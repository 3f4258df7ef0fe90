/*
 * On quit, finds the player's arena and passes the player to that game's playerLeave. A player who
 * is in no arena is ignored.
 */
package net.lannelia.listeners;

import net.lannelia.game.Game;
import net.lannelia.speedrun.SpeedRun;
import net.lannelia.utils.Utils;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * A player who quits while in a game leaves it.
 */
public class PlayerQuitEven implements Listener {

	private SpeedRun plugin;

	public PlayerQuitEven(SpeedRun plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent e) {
		Game game = Utils.getArenaByPlayer(e.getPlayer());
		if (game != null) {
			game.playerLeave(e.getPlayer());
		}
	}
}
