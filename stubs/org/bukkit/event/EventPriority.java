// Stand-in for the Bukkit API's org.bukkit.event.EventPriority (host program): only what SpeedRun and the host part use.
package org.bukkit.event;

/** Handlers run in this order, LOWEST first. */
public enum EventPriority {
	LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
