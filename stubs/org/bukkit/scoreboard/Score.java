// Stand-in for the Bukkit API's org.bukkit.scoreboard.Score (host program): only what SpeedRun and the host part use.
package org.bukkit.scoreboard;

/** One entry's score in one objective (0 while not set). */
public class Score {
	private final Objective objective;
	private final String entry;

	Score(Objective objective, String entry) {
		this.objective = objective;
		this.entry = entry;
	}

	public int getScore() {
		return objective.scores.getOrDefault(entry, 0);
	}

	public void setScore(int score) {
		objective.scores.put(entry, score);
	}
}
