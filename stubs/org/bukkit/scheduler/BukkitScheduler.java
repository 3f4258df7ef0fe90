// Stand-in for the Bukkit API's org.bukkit.scheduler.BukkitScheduler (host program): only what SpeedRun and the host part use.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.plugin.Plugin;

/** Sync tasks run by tick() (host part), each tick's in the order scheduled; a delay below 1 means the next tick. */
public class BukkitScheduler {
	private final List<BukkitTask> tasks = new ArrayList<>();
	private long now;
	private int ids;

	public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
		return schedule(plugin, task, delay, 0);
	}

	/** period below 1 counts as 1. */
	public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
		return schedule(plugin, task, delay, Math.max(1, period));
	}

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		return runTaskTimer(plugin, task, delay, period).getTaskId();
	}

	/**
	 * Accepts a disabled plug-in's task; Bukkit throws IllegalPluginAccessException.
	 */
	private BukkitTask schedule(Plugin plugin, Runnable task, long delay, long period) {
		BukkitTask t = new BukkitTask(++ids, plugin, task, now + Math.max(1, delay), period);
		tasks.add(t);
		return t;
	}

	public void cancelTask(int id) {
		for (BukkitTask t : tasks) if (t.id == id) t.cancel();
	}

	/** Host part: advances one tick and runs the tasks due (a task's exception is logged). */
	public void tick() {
		now++;
		for (BukkitTask t : new ArrayList<>(tasks)) {
			if (t.cancelled || t.next > now) continue;
			try {
				t.task.run();
			} catch (Throwable e) {
				t.owner.getLogger().log(Level.WARNING, "Task #" + t.id + " for " + t.owner.getName() + " generated an exception", e);
			}
			if (t.period > 0) t.next = now + t.period;
			else t.cancelled = true;
		}
		tasks.removeIf(t -> t.cancelled);
	}

	/** Host part: tick() that many times. */
	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) tick();
	}
}
