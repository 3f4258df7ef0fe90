// Stand-in for the Bukkit API's org.bukkit.scoreboard.Scoreboard (host program): only what SpeedRun and the host part use.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Scoreboard {
	private final Map<String, Objective> objectives = new LinkedHashMap<>();
	private final Map<String, Team> teams = new LinkedHashMap<>();

	/** Throws IllegalArgumentException when the name is taken. */
	public Objective registerNewObjective(String name, String criteria) {
		// Names of any length pass; Bukkit rejects those over 16.
		if (objectives.containsKey(name)) throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
		Objective o = new Objective(this, name);
		objectives.put(name, o);
		return o;
	}

	public Objective getObjective(String name) {
		return objectives.get(name);
	}

	/** Throws IllegalArgumentException when the name is taken. */
	public Team registerNewTeam(String name) {
		if (teams.containsKey(name)) throw new IllegalArgumentException("Team name '" + name + "' is already in use");
		Team t = new Team();
		teams.put(name, t);
		return t;
	}

	/** Removes the entry's score from every objective. */
	public void resetScores(String entry) {
		for (Objective o : objectives.values()) o.scores.remove(entry);
	}
}
