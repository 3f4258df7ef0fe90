// Stand-in for the Bukkit API's org.bukkit.scoreboard.ScoreboardManager (host program): only what SpeedRun and the host part use.
package org.bukkit.scoreboard;

public class ScoreboardManager {
	private final Scoreboard main = new Scoreboard();

	/** The server's scoreboard, the one players start with. */
	public Scoreboard getMainScoreboard() {
		return main;
	}

	public Scoreboard getNewScoreboard() {
		return new Scoreboard();
	}
}
