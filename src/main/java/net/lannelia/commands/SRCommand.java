package net.lannelia.commands;

import net.lannelia.speedrun.SpeedRun;

import org.bukkit.entity.Player;

/**
 * A /speedrun subcommand: CommandArena checks getPermission() and getMinArgs(), then calls
 * execute with the whole argument array, args[0] being the subcommand itself.
 */
public abstract class SRCommand {

	protected SpeedRun plugin;

	public SRCommand(SpeedRun plugin) {
		this.plugin = plugin;
	}

	public abstract void execute(String[] args, Player player);

	public abstract String getPermission();

	/**
	 * Commands that read args[1] return 1 here, since args[0] is the subcommand itself.
	 */
	public abstract int getMinArgs();
}
