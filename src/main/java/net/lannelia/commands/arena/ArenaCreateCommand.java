/*
 * Registers a new arena under the name given as the second argument. Names that
 * Utils.getArenaByName already resolves are refused, and new arenas are appended to the shared
 * SpeedRun.areny list.
 */
package net.lannelia.commands.arena;

import net.lannelia.commands.SRCommand;
import net.lannelia.game.Game;
import net.lannelia.language.LanguageIds;
import net.lannelia.speedrun.SpeedRun;
import net.lannelia.utils.Utils;

import org.bukkit.entity.Player;

public class ArenaCreateCommand extends SRCommand {

	public ArenaCreateCommand(SpeedRun plugin) {
		super(plugin);
	}

	public void execute(String[] args, Player player) {
		// The minimum is 0 arguments, so "create" alone reaches this line with length 1 and gets
		// the HELP5 usage line; extra words get it too.
		if (args.length == 2) {
			if (Utils.getArenaByName(args[1]) != null) {
				player.sendMessage(this.plugin.getLanguage().get(
						LanguageIds.TITLEERROR)
						+ this.plugin
								.getLanguage()
								.get(LanguageIds.CREATEARENAERROR)
								.replace("%arena", args[1]));

				return;
			}

			// The arena is appended at the end of the list, so ArenaJoinCommand's index-0 fallback
			// picks it only if the list was empty.
			SpeedRun.areny.add(new Game(this.plugin, args[1]));
			player.sendMessage(this.plugin.getLanguage().get(LanguageIds.TITLE)
					+ this.plugin.getLanguage().get(LanguageIds.CREATEARENA)
							.replace("%arena", args[1]));
		} else {
			player.sendMessage(this.plugin.getLanguage().get(
					LanguageIds.TITLEERROR)
					+ this.plugin.getLanguage().get(LanguageIds.HELP5));
		}
	}

	public String getPermission() {
		return String.valueOf(this.plugin.getDefConfig().getYaml()
				.getString("Permissions.permission-create"));
	}

	public int getMinArgs() {
		return 0;
	}
}
