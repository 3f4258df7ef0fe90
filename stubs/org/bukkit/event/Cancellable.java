// Stand-in for the Bukkit API's org.bukkit.event.Cancellable (host program): only what SpeedRun and the host part use.
package org.bukkit.event;

public interface Cancellable {
	boolean isCancelled();

	void setCancelled(boolean cancel);
}
