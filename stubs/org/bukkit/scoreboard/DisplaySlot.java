// Stand-in for the Bukkit API's org.bukkit.scoreboard.DisplaySlot (host program): only what SpeedRun and the host part use.
package org.bukkit.scoreboard;

public enum DisplaySlot {
	BELOW_NAME, PLAYER_LIST, SIDEBAR
}
