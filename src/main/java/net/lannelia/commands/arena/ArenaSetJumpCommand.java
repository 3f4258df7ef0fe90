/*
 * Sets an arena's jump boost from a whole number given after the arena name. A name with no value
 * is refused for an arena that is not DISABLED. For a DISABLED arena, as for any other argument
 * count, the usage message is sent.
 */
package net.lannelia.commands.arena;

import net.lannelia.commands.SRCommand;
import net.lannelia.game.Game;
import net.lannelia.language.LanguageIds;
import net.lannelia.speedrun.GameStatus;
import net.lannelia.speedrun.SpeedRun;
import net.lannelia.utils.Utils;

import org.bukkit.entity.Player;

public class ArenaSetJumpCommand extends SRCommand {
	public ArenaSetJumpCommand(SpeedRun plugin) {
		super(plugin);
	}
	@Override
	public void execute(String[] args, Player player) {
		Game arena = Utils.getArenaByName(args[1]);
		if (arena == null) {
			player.sendMessage(plugin.getLanguage().get(LanguageIds.TITLEERROR)	+ plugin.getLanguage().get(LanguageIds.ARENAMEERROR1).replace("%arena", args[1]));
		} else {
			// Only the two-argument case checks the status; when a value is given, the boost is
			// set whatever the status is.
			if (args.length == 2 && arena.getStatus() != GameStatus.DISABLED) {
				player.sendMessage(plugin.getLanguage().get(LanguageIds.TITLEERROR)
					+ plugin.getLanguage().get(LanguageIds.ARENASETJUMPERROR1).replace("%arena", args[1]));
			} else	if (args.length == 3) {
				// A value that is no whole number gets the usage, and the arena is not changed.
				int jumpBoost;
				try {
					jumpBoost = Integer.parseInt(args[2]);
				} catch (NumberFormatException e) {
					player.sendMessage(plugin.getLanguage().get(LanguageIds.TITLEERROR)
						+ plugin.getLanguage().get(LanguageIds.ARENASETJUMPERROR3));
					return;
				}
				// The parsed number is stored as given, so "3" gives 3, and the reply repeats the
				// typed text.
				arena.setJumpBoost(jumpBoost);
				player.sendMessage(plugin.getLanguage().get(LanguageIds.TITLE)
					+ plugin.getLanguage().get(LanguageIds.ARENASETJUMP).replace("%jump", args[2]));
			} else {
				player.sendMessage(plugin.getLanguage().get(LanguageIds.TITLEERROR)
					+ plugin.getLanguage().get(LanguageIds.ARENASETJUMPERROR3));
			}
		}
	}

	@Override
	public int getMinArgs() {
		return 1;
	}
	
	@Override
	public String getPermission() {
		return String.valueOf(plugin.getDefConfig().getYaml().getString("Permissions.permission-create"));
	}
}
