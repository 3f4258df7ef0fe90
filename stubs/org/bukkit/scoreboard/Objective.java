// Stand-in for the Bukkit API's org.bukkit.scoreboard.Objective (host program): only what SpeedRun and the host part use.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.OfflinePlayer;

public class Objective {
	private final Scoreboard scoreboard;
	private final String name;
	private String displayName;
	private DisplaySlot slot;
	final Map<String, Integer> scores = new LinkedHashMap<>();

	Objective(Scoreboard scoreboard, String name) {
		this.scoreboard = scoreboard;
		this.name = name;
		displayName = name;
	}

	public String getName() {
		return name;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public DisplaySlot getDisplaySlot() {
		return slot;
	}

	/**
	 * Others in this slot keep it; Bukkit shows one objective per slot.
	 */
	public void setDisplaySlot(DisplaySlot slot) {
		this.slot = slot;
	}

	/** A view of the entry's score in this objective. */
	public Score getScore(String entry) {
		return new Score(this, entry);
	}

	public Score getScore(OfflinePlayer player) {
		return getScore(player.getName());
	}
}
