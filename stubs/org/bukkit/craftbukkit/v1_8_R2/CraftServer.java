// Stand-in for CraftBukkit's org.bukkit.craftbukkit.v1_8_R2.CraftServer (host program): only what SpeedRun and the host part use.
package org.bukkit.craftbukkit.v1_8_R2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R2.entity.CraftPlayer;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * The server. Host part: addWorld, addPlayer, addPlugin, loadPlugin (SpeedRun from plugin.yml) and consoleCommands.
 * Nothing is enabled by itself: the host enables plug-ins through getPluginManager().
 */
public class CraftServer implements Server {
	private final Logger logger = Logger.getLogger("Server");
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ServicesManager servicesManager = new ServicesManager();
	private final Messenger messenger = new Messenger();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final Map<String, World> worlds = new LinkedHashMap<>();
	private final List<CraftPlayer> players = new ArrayList<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	/** Host part: the lines dispatched that were no plug-in command, in order. */
	public final List<String> consoleCommands = new ArrayList<>();
	private final ConsoleCommandSender console = new ConsoleCommandSender() {
		public void sendMessage(String message) {
			logger.info(message);
		}

		public String getName() {
			return "CONSOLE";
		}

		public boolean isOp() {
			return true;
		}

		public boolean hasPermission(String name) {
			return true;
		}
	};

	/** The new server becomes Bukkit's server. */
	public CraftServer() {
		Bukkit.setServer(this);
	}

	public CraftWorld addWorld(String name) {
		CraftWorld world = new CraftWorld(this, name);
		worlds.put(name, world);
		return world;
	}

	/** Puts a player (not op, no permissions) online at 0.5, 64, 0.5 of the first world. */
	public CraftPlayer addPlayer(String name) {
		CraftPlayer player = new CraftPlayer(this, name, new Location(worlds.values().iterator().next(), 0.5, 64, 0.5));
		players.add(player);
		return player;
	}

	/** Gives the plug-in this server, its name and data folder, and adds it to the plugin manager (not enabled). */
	public <T extends JavaPlugin> T addPlugin(String name, T plugin, File dataFolder) {
		plugin.init(this, name, dataFolder);
		pluginManager.addPlugin(plugin);
		return plugin;
	}

	/** Loads the plug-in described by plugin.yml on the class path (name, main, commands); not enabled. */
	public JavaPlugin loadPlugin(File dataFolder) throws Exception {
		YamlConfiguration yml = new YamlConfiguration();
		yml.load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		Class<?> main = Class.forName(yml.getString("main"));
		JavaPlugin plugin = addPlugin(yml.getString("name"), (JavaPlugin) main.getDeclaredConstructor().newInstance(), dataFolder);
		Object section = yml.get("commands");
		if (section instanceof Map) {
			// Aliases are not registered here, unlike CraftBukkit's command map.
			for (Object name : ((Map<?, ?>) section).keySet()) commands.put(name.toString().toLowerCase(), new PluginCommand(name.toString(), plugin));
		}
		return plugin;
	}

	public Logger getLogger() {
		return logger;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	public Messenger getMessenger() {
		return messenger;
	}

	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	public List<CraftPlayer> getOnlinePlayers() {
		return Collections.unmodifiableList(players);
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/**
	 * A plug-in command runs (PluginCommand.execute: refused while its plug-in is disabled; an exception goes to the
	 * caller); any other line is logged and kept in consoleCommands, and false returned.
	 */
	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] parts = line.split(" ");
		PluginCommand command = getPluginCommand(parts[0]);
		if (command == null) {
			// CraftBukkit also tells the sender the command is unknown; here the sender gets no
			// message.
			logger.info(sender.getName() + " issued server command: /" + line);
			consoleCommands.add(line);
			return false;
		}
		command.execute(sender, parts[0].toLowerCase(), Arrays.copyOfRange(parts, 1, parts.length));
		return true;
	}
}
