// Stand-in for the Bukkit API's org.bukkit.scoreboard.Team (host program): only what SpeedRun and the host part use.
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.OfflinePlayer;

/** Members by name. */
public class Team {
	private final Set<String> entries = new HashSet<>();

	public void addPlayer(OfflinePlayer player) {
		entries.add(player.getName());
	}

	public boolean removePlayer(OfflinePlayer player) {
		return entries.remove(player.getName());
	}
}
