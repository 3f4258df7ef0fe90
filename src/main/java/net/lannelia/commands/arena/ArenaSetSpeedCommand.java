/*
 * Sets an arena's walk speed from a whole number of tenths given after the arena, which is either
 * named or "me" for the player's current arena. As in the jump command, a bare arena with no value
 * is refused unless it is DISABLED, and any other argument form gets the usage.
 */
package net.lannelia.commands.arena;

import net.lannelia.commands.SRCommand;
import net.lannelia.game.Game;
import net.lannelia.language.LanguageIds;
import net.lannelia.speedrun.GameStatus;
import net.lannelia.speedrun.SpeedRun;
import net.lannelia.utils.Utils;

import org.bukkit.entity.Player;

public class ArenaSetSpeedCommand extends SRCommand {
	public ArenaSetSpeedCommand(SpeedRun plugin) {
		super(plugin);
	}
	@Override
	public void execute(String[] args, Player player) {
		Game arena;
		if (args[1].equalsIgnoreCase("me")) {
			arena = Utils.getArenaByPlayer(player);
			if (arena == null) {
				player.sendMessage(plugin.getLanguage().get(LanguageIds.TITLEERROR)
					+ plugin.getLanguage().get(LanguageIds.ARENAMEERROR2));
				return;
			}
		} else {
			arena = Utils.getArenaByName(args[1]);
			if (arena == null) {
				player.sendMessage(plugin.getLanguage().get(LanguageIds.TITLEERROR) 	+ plugin.getLanguage().get(LanguageIds.ARENAMEERROR1).replace("%arena", args[1]));
				return;
			}
		}
		// With the "me" form, %arena in the error is filled with "me", not with the arena's name.
		if (args.length == 2 && arena.getStatus() != GameStatus.DISABLED) {
			player.sendMessage(plugin.getLanguage().get(LanguageIds.TITLEERROR)	+ plugin.getLanguage().get(LanguageIds.ARENASETSPEEDERROR1).replace("%arena", args[1]));
		} else if (args.length == 3) {
			// The argument is in tenths: 2 gives 0.2, and 10 gives 1.0. Integer division is
			// avoided by the float cast. A value that is no whole number gets the usage.
			float walkSpeed;
			try {
				walkSpeed = (float) Integer.parseInt(args[2]) / 10;
			} catch (NumberFormatException e) {
				player.sendMessage(plugin.getLanguage().get(LanguageIds.TITLEERROR)
					+ plugin.getLanguage().get(LanguageIds.ARENASETSPEEDERROR2));
				return;
			}
			// The speed is set whatever the status. The reply repeats the typed value, so 5 is
			// shown as 5 although the speed becomes 0.5.
			arena.setWalkSpeed(walkSpeed);
			player.sendMessage(plugin.getLanguage().get(LanguageIds.TITLE)
				+ plugin.getLanguage().get(LanguageIds.ARENASETSPEED).replace("%number", args[2]));
		} else {
			// Reached with four or more arguments, or with two for a DISABLED arena.
			player.sendMessage(plugin.getLanguage().get(LanguageIds.TITLEERROR)
				+ plugin.getLanguage().get(LanguageIds.ARENASETSPEEDERROR2));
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
