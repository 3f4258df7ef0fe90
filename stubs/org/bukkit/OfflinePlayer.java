// Stand-in for the Bukkit API's org.bukkit.OfflinePlayer (host program): only what SpeedRun and the host part use.
package org.bukkit;

import org.bukkit.entity.Player;

public interface OfflinePlayer {
	String getName();

	/** The online player, or null. */
	Player getPlayer();
}
