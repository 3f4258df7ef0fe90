// Stand-in for Citizens' net.citizensnpcs.api.CitizensAPI (host program): only what SpeedRun and the host part use.
package net.citizensnpcs.api;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;

public final class CitizensAPI {
	/** Registers the listener under the "Citizens" plug-in (so it outlives the caller's disable). */
	public static void registerEvents(Listener listener) {
		Bukkit.getPluginManager().registerEvents(listener, Bukkit.getPluginManager().getPlugin("Citizens"));
	}
}
