/*
 * Lists every arena in SpeedRun.areny after an ARENASLIST header, one chat line per arena coloured
 * by status, or sends NOARENASLIST when the list is empty.
 */
package net.lannelia.commands.arena;

import net.lannelia.commands.SRCommand;
import net.lannelia.game.Game;
import net.lannelia.language.LanguageIds;
import net.lannelia.speedrun.GameStatus;
import net.lannelia.speedrun.SpeedRun;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class ArenaListCommand extends SRCommand {

	public ArenaListCommand(SpeedRun plugin) {
		super(plugin);
	}

	public void execute(String[] args, Player player) {
		player.sendMessage(this.plugin.getLanguage().get(LanguageIds.ARENASLIST));
		if (SpeedRun.areny.size() > 0) {
			// Reads the shared list in index order, the same order ArenaJoinCommand uses to pick
			// arenas.
			for (int i = 0; i < SpeedRun.areny.size(); i++) {
				Game arena = SpeedRun.areny.get(i);
				// A status that has a colour replaces this dash entirely, so only other statuses,
				// such as ENDING, print as "-name".
				String msg = "-";
				// Colour key: DISABLED gray, WAITING yellow, STARTED green, STARTING red. For
				// example, a WAITING arena named "a1" prints as a yellow "a1".
				if (arena.getStatus() == GameStatus.DISABLED) {
					msg = ChatColor.GRAY.toString();
				} else if (arena.getStatus() == GameStatus.WAITING) {
					msg = ChatColor.YELLOW.toString();
				} else if (arena.getStatus() == GameStatus.STARTED) {
					msg = ChatColor.GREEN.toString();
				} else if (arena.getStatus() == GameStatus.STARTING) {
					msg = ChatColor.RED.toString();
				}

				msg = msg + arena.getName();
				player.sendMessage(msg);
			}
		} else {
			player.sendMessage(this.plugin.getLanguage().get(LanguageIds.NOARENASLIST));
		}
	}

	public String getPermission() {
		return String.valueOf(this.plugin.getDefConfig()
				.getYaml().getString("Permissions.permission-list"));
	}

	public int getMinArgs() {
		return 0;
	}
}
