/*
 * Removes the player from whichever arena they are in. When "BungeeCord.BungeeCord" is true in
 * getConfig(), leaving also needs an extra permission and sends the player to the lobby server
 * named in the default config. Otherwise the player only leaves the arena.
 */
package net.lannelia.commands.arena;

import net.lannelia.commands.SRCommand;
import net.lannelia.game.Game;
import net.lannelia.language.LanguageIds;
import net.lannelia.speedrun.SpeedRun;
import net.lannelia.utils.Utils;

import org.bukkit.entity.Player;

public class ArenaLeaveCommand extends SRCommand {

	public ArenaLeaveCommand(SpeedRun plugin) {
		super(plugin);
	}

	public void execute(String[] args, Player player) {
		// This flag comes from getConfig(), while permission nodes and the lobby server name come
		// from getDefConfig().
		if (this.plugin.getConfig().getBoolean("BungeeCord.BungeeCord")) {
			// This node is checked on top of the leave node the dispatcher already tested, so in
			// this mode a player needs both.
			if (player.hasPermission(String.valueOf(this.plugin
					.getDefConfig().getYaml()
					.getString("Permissions.permission-bungeeleave")))) {
				// getArenaByPlayer gives null when the player is in no arena, which leads to
				// BACKERROR3 in both modes.
				Game arena = Utils.getArenaByPlayer(player);
				if (arena != null) {
					// playerLeave runs before the transfer request, and the LEAVE1 confirmation
					// with the arena's name is sent after both.
					arena.playerLeave(player);
					connectToLobby(player);

					player.sendMessage(this.plugin.getLanguage().get(
									LanguageIds.TITLE)
							+ this.plugin
									.getLanguage()
									.get(LanguageIds.LEAVE1)
									.replace("%arena", arena.getName()));
				} else {
					player.sendMessage(this.plugin.getLanguage().get(
									LanguageIds.TITLEERROR)
							+ this.plugin.getLanguage().get(
									LanguageIds.BACKERROR3));
				}
			} else {
				player.sendMessage(this.plugin.getLanguage().get(
						LanguageIds.NOPERMISSION));
			}
		} else {
			Game arena = Utils.getArenaByPlayer(player);
			if (arena != null) {
				arena.playerLeave(player);

				player.sendMessage(this.plugin.getLanguage().get(
								LanguageIds.TITLE)
						+ this.plugin
								.getLanguage()
								.get(LanguageIds.LEAVE1)
								.replace("%arena", arena.getName()));
			} else {
				player.sendMessage(this.plugin.getLanguage().get(
								LanguageIds.TITLEERROR)
						+ this.plugin.getLanguage().get(
								LanguageIds.BACKERROR3));
			}
		}
	}

	/**
	 * The server name is read from the "BungeeCord.lobbyserver" key of the default config on each
	 * call.
	 */
	public void connectToLobby(Player p) {
		Utils.connectToServer(p, this.plugin.getDefConfig().getYaml()
				.getString("BungeeCord.lobbyserver"));
	}

	public String getPermission() {
		return String.valueOf(this.plugin.getDefConfig()
				.getYaml().getString("Permissions.permission-leave"));
	}

	public int getMinArgs() {
		return 0;
	}
}
