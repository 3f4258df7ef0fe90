/*
 * Routes the registered command to sub-command handlers chosen by the first argument. The
 * constructor builds a table from alias arrays to SRCommand instances, and every handler shares
 * the plugin. onCommand accepts only players and matches args[0] against every alias, ignoring
 * case. It then checks the handler's permission node and minimum argument count and calls execute
 * with the full args array, so each handler reads its own parameters from index 1. With no
 * arguments, players who hold the configured arena permission get the help lines.
 */
package net.lannelia.commands;

import java.util.HashMap;
import java.util.Map;

import net.lannelia.commands.arena.ArenaAddBlockCommand;
import net.lannelia.commands.arena.ArenaAddPointCommand;
import net.lannelia.commands.arena.ArenaAdminModeCommand;
import net.lannelia.commands.arena.ArenaBackCommand;
import net.lannelia.commands.arena.ArenaClearPointsCommand;
import net.lannelia.commands.arena.ArenaCreateCommand;
import net.lannelia.commands.arena.ArenaDeleteCommand;
import net.lannelia.commands.arena.ArenaForceStartCommand;
import net.lannelia.commands.arena.ArenaForceStopCommand;
import net.lannelia.commands.arena.ArenaInfoCommand;
import net.lannelia.commands.arena.ArenaInstantStartCommand;
import net.lannelia.commands.arena.ArenaJoinCommand;
import net.lannelia.commands.arena.ArenaLeaveCommand;
import net.lannelia.commands.arena.ArenaListCommand;
import net.lannelia.commands.arena.ArenaMultiplierCommand;
import net.lannelia.commands.arena.ArenaSaveCommand;
import net.lannelia.commands.arena.ArenaSetBlocksCommand;
import net.lannelia.commands.arena.ArenaSetJumpCommand;
import net.lannelia.commands.arena.ArenaSetLobbyCommand;
import net.lannelia.commands.arena.ArenaSetParticlesCommand;
import net.lannelia.commands.arena.ArenaSetSpawnCommand;
import net.lannelia.commands.arena.ArenaSetSpeedCommand;
import net.lannelia.commands.arena.ArenaSpawnCommand;
import net.lannelia.commands.arena.ArenaToggleCommand;
import net.lannelia.language.LanguageIds;
import net.lannelia.speedrun.SpeedRun;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandArena implements CommandExecutor {

	private SpeedRun plugin;
	/**
	 * Java arrays use identity for equals and hashCode, so a key is found only through the same
	 * array instance taken from keySet(). Each entry here has one alias; adding words to an array
	 * lets several names reach one handler.
	 */
	private Map<String[], SRCommand> commands = new HashMap<String[], SRCommand>();

	public CommandArena(SpeedRun plugin) {
		this.plugin = plugin;

		// One handler instance per sub-command is created here and reused on every call, so any
		// field a handler sets persists between calls from different players.
		commands.put(new String[] { "create" }, new ArenaCreateCommand(plugin));

		commands.put(new String[] { "multiplier" },
				new ArenaMultiplierCommand(plugin));
		commands.put(new String[] { "save" }, new ArenaSaveCommand(plugin));
		commands.put(new String[] { "list" }, new ArenaListCommand(plugin));
		commands.put(new String[] { "addblock" },
				new ArenaAddBlockCommand(plugin));
		commands.put(new String[] { "addpoint" },
				new ArenaAddPointCommand(plugin));
		commands.put(new String[] { "clearpoints" },
				new ArenaClearPointsCommand(plugin));
		commands.put(new String[] { "delete" }, new ArenaDeleteCommand(plugin));
		commands.put(new String[] { "forcestart" },
				new ArenaForceStartCommand(plugin));
		commands.put(new String[] { "forcestop" },
				new ArenaForceStopCommand(plugin));
		commands.put(new String[] { "info" }, new ArenaInfoCommand(plugin));
		commands.put(new String[] { "instantstart" },
				new ArenaInstantStartCommand(plugin));
		commands.put(new String[] { "setblocks" },
				new ArenaSetBlocksCommand(plugin));
		commands.put(new String[] { "setjump" }, new ArenaSetJumpCommand(
				plugin));
		commands.put(new String[] { "setlobby" }, new ArenaSetLobbyCommand(
				plugin));
		commands.put(new String[] { "setparticles" },
				new ArenaSetParticlesCommand(plugin));
		commands.put(new String[] { "setspawn" }, new ArenaSetSpawnCommand(
				plugin));
		commands.put(new String[] { "setspeed" }, new ArenaSetSpeedCommand(
				plugin));
		commands.put(new String[] { "spawn" }, new ArenaSpawnCommand(plugin));
		commands.put(new String[] { "toggle" }, new ArenaToggleCommand(plugin));
		commands.put(new String[] { "adminmode" }, new ArenaAdminModeCommand(
				plugin));
		commands.put(new String[] { "back" }, new ArenaBackCommand(plugin));

		commands.put(new String[] { "join" }, new ArenaJoinCommand(plugin));
		commands.put(new String[] { "leave" }, new ArenaLeaveCommand(plugin));
	}

	/**
	 * Always returns true, so Bukkit never prints the command's usage text; each outcome is
	 * reported through language messages instead.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		// Non-player senders such as the console are dropped silently, because every handler's
		// execute takes a Player.
		if (!(sender instanceof Player))
			return true;
		Player player = (Player) sender;

		if (args.length >= 1) {
			String subCommand = args[0];

			boolean subCommandExecutorFound = false;

			// Scans all entries instead of doing a map lookup, because matching ignores case and
			// can hit any alias in an array. The loop does not stop at the first match.
			for (String[] aliases : this.commands.keySet()) {
				for (String alias : aliases) {
					if (!alias.equalsIgnoreCase(subCommand))
						continue;
					SRCommand executor = this.commands.get(aliases);

					boolean shouldExecute = true;

					// An empty permission string skips the check. A config node that comes back
					// null becomes the text "null" through String.valueOf, so it is still checked
					// as a node.
					if (!executor.getPermission().isEmpty()) {
						shouldExecute = player.hasPermission(executor
								.getPermission());

						// Operators are not sent the denial message; whether the handler runs
						// still depends only on hasPermission above.
						if ((!sender.isOp())
								&& (!player.hasPermission(executor
										.getPermission()))) {
							player.sendMessage(this.plugin.getLanguage().get(
									LanguageIds.NOPERMISSION));
						}
					}
					// args.length - 1 counts the words after the sub-command name. For example,
					// "addpoint a1" gives 2 - 1 = 1, which meets a minimum of 1. Below the minimum
					// nothing runs and no message is sent, but the match still counts as found.
					if ((shouldExecute)
							&& (args.length - 1 >= executor.getMinArgs())) {
						executor.execute(args, player);
					}
					subCommandExecutorFound = true;
				}

			}

			// Reached only when no alias in any array matched args[0], ignoring case.
			if (!subCommandExecutorFound) {
				player.sendMessage(this.plugin.getLanguage().get(
						LanguageIds.TITLE)
						+ this.plugin.getLanguage().get(
								LanguageIds.UNKNOWNCOMMAND));
			}
		} else if (player.hasPermission(String.valueOf(this.plugin
				.getDefConfig().getYaml()
				.getString("Permissions.permission-arena")))) {
			// Each help line is a separate language entry, sent in order from HELP1 to HELP24.
			player.sendMessage(this.plugin.getLanguage().get(LanguageIds.HELP1));
			player.sendMessage(this.plugin.getLanguage().get(LanguageIds.HELP2));
			player.sendMessage(this.plugin.getLanguage().get(LanguageIds.HELP3));
			player.sendMessage(this.plugin.getLanguage().get(LanguageIds.HELP4));
			player.sendMessage(this.plugin.getLanguage().get(LanguageIds.HELP5));
			player.sendMessage(this.plugin.getLanguage().get(LanguageIds.HELP6));
			player.sendMessage(this.plugin.getLanguage().get(LanguageIds.HELP7));
			player.sendMessage(this.plugin.getLanguage().get(LanguageIds.HELP8));
			player.sendMessage(this.plugin.getLanguage().get(LanguageIds.HELP9));
			player.sendMessage(this.plugin.getLanguage()
					.get(LanguageIds.HELP10));
			player.sendMessage(this.plugin.getLanguage()
					.get(LanguageIds.HELP11));
			player.sendMessage(this.plugin.getLanguage()
					.get(LanguageIds.HELP12));
			player.sendMessage(this.plugin.getLanguage()
					.get(LanguageIds.HELP13));
			player.sendMessage(this.plugin.getLanguage()
					.get(LanguageIds.HELP14));
			player.sendMessage(this.plugin.getLanguage()
					.get(LanguageIds.HELP15));
			player.sendMessage(this.plugin.getLanguage()
					.get(LanguageIds.HELP16));
			player.sendMessage(this.plugin.getLanguage()
					.get(LanguageIds.HELP17));
			player.sendMessage(this.plugin.getLanguage()
					.get(LanguageIds.HELP18));
			player.sendMessage(this.plugin.getLanguage()
					.get(LanguageIds.HELP19));
			player.sendMessage(this.plugin.getLanguage()
					.get(LanguageIds.HELP20));
			player.sendMessage(this.plugin.getLanguage()
					.get(LanguageIds.HELP21));
			player.sendMessage(this.plugin.getLanguage()
					.get(LanguageIds.HELP22));
			player.sendMessage(this.plugin.getLanguage()
					.get(LanguageIds.HELP23));
			player.sendMessage(this.plugin.getLanguage()
					.get(LanguageIds.HELP24));
		} else {
			// A player who typed no sub-command and lacks the arena permission gets only the
			// denial message.
			player.sendMessage(this.plugin.getLanguage().get(
					LanguageIds.NOPERMISSION));
		}

		return true;
	}
}
