// Stand-in for the Bukkit API's org.bukkit.event.Listener (host program): only what SpeedRun and the host part use.
package org.bukkit.event;

public interface Listener {
}
