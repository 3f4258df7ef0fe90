// Stand-in for the Bukkit API's org.bukkit.plugin.Plugin (host program): only what SpeedRun and the host part use.
package org.bukkit.plugin;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Server;

public interface Plugin {
	String getName();

	Server getServer();

	File getDataFolder();

	Logger getLogger();

	boolean isEnabled();

	void onEnable();

	void onDisable();
}
