/*
 * Starts a named arena's countdown by hand. It marks the game as forced and then calls
 * initStarting; in the tests the status becomes STARTING at once and STARTED after 400 ticks.
 */
package net.lannelia.commands.arena;

import net.lannelia.commands.SRCommand;
import net.lannelia.game.Game;
import net.lannelia.language.LanguageIds;
import net.lannelia.speedrun.SpeedRun;
import net.lannelia.utils.Utils;

import org.bukkit.entity.Player;

public class ArenaForceStartCommand extends SRCommand {
	public ArenaForceStartCommand(SpeedRun plugin) {
		super(plugin);
	}

	@Override
	public void execute(String[] args, Player player) {
		Game arena = Utils.getArenaByName(args[1]);
		if (arena == null) {
			player.sendMessage(plugin.getLanguage().get(LanguageIds.TITLEERROR) + plugin.getLanguage().get(LanguageIds.ARENAWRONGNAME).replace("%arena", args[1]));
		} else {
			// setForced runs first, so the flag is already set when initStarting runs.
			arena.setForced(true);
			arena.initStarting();
			player.sendMessage(plugin.getLanguage().get(LanguageIds.TITLE) + plugin.getLanguage().get(LanguageIds.ARENAFORCESTART).replace("%arena", arena.getName()));
		}
	}

	@Override
	public int getMinArgs() {
		return 1;
	}

	@Override
	public String getPermission() {
		return String.valueOf(plugin.getDefConfig().getYaml().getString("Permissions.permission-start"));
	}
}
