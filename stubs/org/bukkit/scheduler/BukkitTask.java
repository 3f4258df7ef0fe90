// Stand-in for the Bukkit API's org.bukkit.scheduler.BukkitTask (host program): only what SpeedRun and the host part use.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

/** A scheduled task: it runs on tick next, then every period ticks when period > 0. */
public class BukkitTask {
	final int id;
	final Plugin owner;
	final Runnable task;
	final long period;
	long next;
	boolean cancelled;

	BukkitTask(int id, Plugin owner, Runnable task, long next, long period) {
		this.id = id;
		this.owner = owner;
		this.task = task;
		this.next = next;
		this.period = period;
	}

	public int getTaskId() {
		return id;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void cancel() {
		cancelled = true;
	}
}
