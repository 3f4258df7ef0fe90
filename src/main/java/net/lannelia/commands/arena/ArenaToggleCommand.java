/*
 * Switches a named arena between DISABLED and WAITING. An arena in STARTED or STARTING is refused,
 * a DISABLED one is only enabled when it has a spawnpoint, and an arena in any other status is
 * disabled.
 */
package net.lannelia.commands.arena;

import net.lannelia.commands.SRCommand;
import net.lannelia.game.Game;
import net.lannelia.language.LanguageIds;
import net.lannelia.speedrun.GameStatus;
import net.lannelia.speedrun.SpeedRun;
import net.lannelia.utils.Utils;

import org.bukkit.entity.Player;

public class ArenaToggleCommand extends SRCommand {
	public ArenaToggleCommand(SpeedRun plugin) {
		super(plugin);
	}

	@Override
	public void execute(String[] args, Player player) {
		Game arena = Utils.getArenaByName(args[1]);
		if (arena == null) {
			player.sendMessage(plugin.getLanguage().get(LanguageIds.TITLEERROR) 	+ plugin.getLanguage().get(LanguageIds.ARENAMEERROR1).replace("%arena", args[1]));
		} else {
			// Only the form with just the arena name acts; other argument counts send nothing.
			if (args.length == 2) {
				// A game that is starting or being played cannot be toggled either way.
				if (arena.getStatus() == GameStatus.STARTED || arena.getStatus() == GameStatus.STARTING) {
					player.sendMessage(plugin.getLanguage().get(LanguageIds.TITLEERROR)	+ plugin.getLanguage().get(LanguageIds.ARENACANNOTENABLED));
				} else if (arena.getStatus() == GameStatus.DISABLED) {
					if (arena.getSpawnpoint() != null) {
						// The message is built before setStatus, so %oldstatus shows DISABLED and
						// %newstatus shows WAITING.
						GameStatus status = arena.getStatus();
						String newstatus = "WAITING";
						player.sendMessage(plugin.getLanguage().get(LanguageIds.TITLE) + plugin.getLanguage().get(LanguageIds.ARENATOGGLE)
							.replace("%oldstatus", status.toString()).replace("%newstatus", newstatus));
						arena.setStatus(GameStatus.WAITING);
					} else {
						player.sendMessage(plugin.getLanguage().get(LanguageIds.TITLEERROR)	+ plugin.getLanguage().get(LanguageIds.ARENATOGGLEERROR1));
					}
				} else {
					// Here the status is neither STARTED, STARTING nor DISABLED, for example
					// WAITING, and the arena becomes DISABLED.
					GameStatus status = arena.getStatus();
					String newstatus = "DISABLED";
					player.sendMessage(plugin.getLanguage().get(LanguageIds.TITLE) + plugin.getLanguage().get(LanguageIds.ARENATOGGLE)
						.replace("%oldstatus", status.toString()).replace("%newstatus", newstatus));
					arena.setStatus(GameStatus.DISABLED);
				}
			}
		}
	}

	@Override
	public int getMinArgs() {
		return 1;
	}
	
	@Override
	public String getPermission() {
		return String.valueOf(plugin.getDefConfig().getYaml().getString("Permissions.permission-toggle"));
	}
}
