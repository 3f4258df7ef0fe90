// Stand-in for the Bukkit API's org.bukkit.command.PluginCommand (host program): only what SpeedRun and the host part use.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

/** A command from plugin.yml; it runs its executor only while its plug-in is enabled. */
public class PluginCommand extends Command {
	private final Plugin owner;
	private CommandExecutor executor;

	public PluginCommand(String name, Plugin owner) {
		super(name);
		this.owner = owner;
	}

	public Plugin getPlugin() {
		return owner;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** A disabled plug-in's command only tells the sender so; without an executor it returns false. */
	public boolean execute(CommandSender sender, String label, String[] args) {
		// Bukkit throws a CommandException here instead of messaging the sender.
		if (!owner.isEnabled()) {
			sender.sendMessage("Cannot execute command '" + label + "' in plugin " + owner.getName() + " - plugin is disabled.");
			return true;
		}
		return executor != null && executor.onCommand(sender, this, label, args);
	}
}
