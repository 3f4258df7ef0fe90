// Stand-in for the Bukkit API's org.bukkit.command.ConsoleCommandSender (host program): only what SpeedRun and the host part use.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
