// Stand-in for the Bukkit API's org.bukkit.event.Event (host program): only what SpeedRun and the host part use.
package org.bukkit.event;

/** Events are delivered by PluginManager to the @EventHandler methods taking their type. */
public abstract class Event {
	public enum Result {
		DENY, DEFAULT, ALLOW
	}
}
