/*
 * Teleports a player in a running game back to the location getLastCheckpoint gives for them. It
 * acts on the sender's own arena, so it takes no arguments. Three failures each get their own
 * message: not in a game, game not STARTED, or no location returned.
 */
package net.lannelia.commands.arena;

import net.lannelia.commands.SRCommand;
import net.lannelia.game.Game;
import net.lannelia.language.LanguageIds;
import net.lannelia.speedrun.GameStatus;
import net.lannelia.speedrun.SpeedRun;
import net.lannelia.utils.Utils;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class ArenaBackCommand extends SRCommand {
	public ArenaBackCommand(SpeedRun plugin) {
		super(plugin);
	}

	@Override
	public void execute(String[] args, Player player) {
		Game arena = Utils.getArenaByPlayer(player);
		if (arena == null) {
			player.sendMessage(plugin.getLanguage().get(LanguageIds.TITLEERROR) + plugin.getLanguage().get(LanguageIds.BACKERROR3));
		} else if (arena.getStatus() != GameStatus.STARTED) {
			player.sendMessage(plugin.getLanguage().get(LanguageIds.TITLEERROR) + plugin.getLanguage().get(LanguageIds.BACKERROR1));
		} else {
			Location loc = arena.getLastCheckpoint(player);
			if (loc == null) {
				// A successful teleport sends no message at all; the tests expect an empty reply.
				player.sendMessage(plugin.getLanguage().get(LanguageIds.TITLEERROR) + plugin.getLanguage().get(LanguageIds.BACKERROR2));
			} else {
				player.teleport(loc);
			}
		}
	}

	@Override
	public int getMinArgs() {
		return 0;
	}

	@Override
	public String getPermission() {
		return String.valueOf(plugin.getDefConfig().getYaml().getString("Permissions.permission-back"));
	}
}
