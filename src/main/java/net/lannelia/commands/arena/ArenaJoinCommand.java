/*
 * Puts the player into an arena without taking an arena name. Arenas are scanned in list order,
 * and the first one that is STARTING or STARTED is joined. If an ENDING arena comes first, the
 * scan stops with a message. Otherwise the player goes to the first arena in the list and may
 * trigger its start countdown.
 */
package net.lannelia.commands.arena;

import net.lannelia.commands.SRCommand;
import net.lannelia.game.Game;
import net.lannelia.language.LanguageIds;
import net.lannelia.speedrun.GameStatus;
import net.lannelia.speedrun.SpeedRun;

import org.bukkit.entity.Player;

public class ArenaJoinCommand extends SRCommand {

	public ArenaJoinCommand(SpeedRun plugin) {
		super(plugin);
	}

	public void execute(String[] args, Player player) {
		Game arena = null;
		for (Game arena2 : SpeedRun.areny) {
			if ((arena2.getStatus() == GameStatus.STARTING)
					|| (arena2.getStatus() == GameStatus.STARTED)) {
				// The inventory is saved before playerJoin; both join paths keep this order.
				arena2.playerSaveInventory(player);
				arena2.playerJoin(player);

				return;
			}
			if (arena2.getStatus() == GameStatus.ENDING) {
				player.sendMessage(this.plugin.getLanguage().get(
						LanguageIds.TITLE)
						+ this.plugin.getLanguage().get(LanguageIds.GAMEENDING));

				return;
			}
		}

		// The fallback takes index 0 whatever its status, for example a WAITING or DISABLED arena.
		if (SpeedRun.areny.size() > 0
				&& (arena = SpeedRun.areny.get(0)) != null) {
			arena.playerSaveInventory(player);
			arena.playerJoin(player);

			// The countdown starts when this join brings a WAITING arena up to
			// Settings.minplayers. For example, with a minimum of 2, the second player to join
			// calls initStarting.
			if ((arena.getStatus().equals(GameStatus.WAITING))
					&& (arena.getPlayers().size() >= this.plugin
							.getDefConfig().getYaml()
							.getInt("Settings.minplayers")))
				arena.initStarting();
		} else {
			// Reached only when the arena list is empty.
			player.sendMessage(this.plugin.getLanguage().get(
					LanguageIds.TITLE)
					+ this.plugin.getLanguage().get(LanguageIds.NOMAPS));
		}
	}

	public String getPermission() {
		return String.valueOf(this.plugin.getDefConfig()
				.getYaml().getString("Permissions.permission-join"));
	}

	public int getMinArgs() {
		return 0;
	}
}
