// Stand-in for the Bukkit API's org.bukkit.Server (host program): only what SpeedRun and the host part use.
package org.bukkit;

import java.util.Collection;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public interface Server {
	Logger getLogger();

	PluginManager getPluginManager();

	BukkitScheduler getScheduler();

	ServicesManager getServicesManager();

	Messenger getMessenger();

	ScoreboardManager getScoreboardManager();

	/** Null when there is no world of that name. */
	World getWorld(String name);

	Collection<? extends Player> getOnlinePlayers();

	ConsoleCommandSender getConsoleSender();

	/** The plug-in command of that name or alias, or null. */
	PluginCommand getPluginCommand(String name);

	/** Runs a command line (no leading "/"); false when no plug-in command has that name. */
	boolean dispatchCommand(CommandSender sender, String line);
}
