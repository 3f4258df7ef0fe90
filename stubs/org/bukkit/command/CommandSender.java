// Stand-in for the Bukkit API's org.bukkit.command.CommandSender (host program): only what SpeedRun and the host part use.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	default void sendMessage(String[] messages) {
		for (String m : messages) sendMessage(m);
	}

	String getName();

	boolean isOp();

	boolean hasPermission(String name);
}
