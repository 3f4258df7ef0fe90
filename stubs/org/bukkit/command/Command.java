// Stand-in for the Bukkit API's org.bukkit.command.Command (host program): only what SpeedRun and the host part use.
package org.bukkit.command;

public abstract class Command {
	private final String name;

	protected Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public abstract boolean execute(CommandSender sender, String label, String[] args);
}
