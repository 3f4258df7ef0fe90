// Stand-in for the Bukkit API's org.bukkit.command.CommandExecutor (host program): only what SpeedRun and the host part use.
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
