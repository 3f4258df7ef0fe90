// Stand-in for the Bukkit API's org.bukkit.event.player.PlayerQuitEvent (host program): only what SpeedRun and the host part use.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Carries no quit message, unlike Bukkit's event, which holds one.
 */
public class PlayerQuitEvent extends PlayerEvent {
	public PlayerQuitEvent(Player player) {
		super(player);
	}
}
