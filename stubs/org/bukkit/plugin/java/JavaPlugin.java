// Stand-in for the Bukkit API's org.bukkit.plugin.java.JavaPlugin (host program): only what SpeedRun and the host part use.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/** A plug-in; the host gives it its server, name and data folder (init) before enabling it. Its enabled state is the plugin manager's. */
public class JavaPlugin implements Plugin {
	private Server server;
	private String name;
	private File dataFolder;
	private Logger logger;
	private FileConfiguration config;

	/** Host part: called by CraftServer.addPlugin. */
	public final void init(Server server, String name, File dataFolder) {
		this.server = server;
		this.name = name;
		this.dataFolder = dataFolder;
		logger = Logger.getLogger(name);
	}

	public final Server getServer() {
		return server;
	}

	public final String getName() {
		return name;
	}

	public final File getDataFolder() {
		return dataFolder;
	}

	public Logger getLogger() {
		return logger;
	}

	public final boolean isEnabled() {
		return server.getPluginManager().isPluginEnabled(this);
	}

	/** The resource from the class path, or null. */
	public InputStream getResource(String filename) {
		return getClass().getClassLoader().getResourceAsStream(filename);
	}

	/** Made on first use: the data folder's config.yml when present, else empty. */
	public FileConfiguration getConfig() {
		// The config.yml bundled in the jar is not set as defaults, as Bukkit does.
		if (config == null) {
			config = new YamlConfiguration();
			File file = new File(dataFolder, "config.yml");
			if (file.exists()) {
				try {
					config.load(file);
				} catch (IOException e) {
					logger.log(Level.SEVERE, "Cannot load " + file, e);
				}
			}
		}
		return config;
	}

	/** This plug-in's command of that name (from plugin.yml), or null. */
	public PluginCommand getCommand(String name) {
		// Bukkit also lower-cases the name and tries the plug-in-prefixed form.
		PluginCommand c = server.getPluginCommand(name);
		return c != null && c.getPlugin() == this ? c : null;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
