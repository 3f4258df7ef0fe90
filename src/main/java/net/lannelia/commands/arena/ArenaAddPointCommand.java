/*
 * Adds a checkpoint to a named arena from the player's WorldEdit selection. The arena must exist
 * and be DISABLED. The minimum and maximum corners of the selection become the checkpoint's two
 * points, and the outcome is reported through language messages.
 */
package net.lannelia.commands.arena;

import com.sk89q.worldedit.bukkit.selections.Selection;

import net.lannelia.commands.SRCommand;
import net.lannelia.game.Game;
import net.lannelia.language.LanguageIds;
import net.lannelia.speedrun.Checkpoint;
import net.lannelia.speedrun.GameStatus;
import net.lannelia.speedrun.SpeedRun;
import net.lannelia.utils.Utils;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class ArenaAddPointCommand extends SRCommand {

	public ArenaAddPointCommand(SpeedRun plugin) {
		super(plugin);
	}

	public void execute(String[] args, Player player) {
		// args[1] is read before the length check. This relies on the dispatcher's
		// minimum-argument test (getMinArgs returns 1), which guarantees at least two elements.
		Game arena = Utils.getArenaByName(args[1]);

		// Exactly one arena name is accepted; extra words fall through to the HELP9 usage line.
		if (args.length == 2) {
			if (arena == null) {
				player.sendMessage(this.plugin.getLanguage().get(
						LanguageIds.TITLEERROR)
						+ this.plugin
								.getLanguage()
								.get(LanguageIds.ARENAWRONGNAME)
								.replace("%arena", args[1]));

				return;
			}
			// Any status other than DISABLED, such as WAITING or STARTED, is refused with
			// ARENASETCHECKPOINTERROR1.
			if (arena.getStatus() != GameStatus.DISABLED) {
				player.sendMessage(this.plugin.getLanguage().get(
						LanguageIds.TITLEERROR)
						+ this.plugin
								.getLanguage()
								.get(LanguageIds.ARENASETCHECKPOINTERROR1)
								.replace("%arena", args[1]));

				return;
			}

			// getSelection returns null when the player has made no selection, which leads to the
			// ARENASETCHECKPOINTERROR branch.
			Selection selection = SpeedRun.we.getSelection(player);
			if (selection != null) {
				Location loc1 = selection.getMinimumPoint();
				Location loc2 = selection.getMaximumPoint();

				// The player's current facing is copied onto the minimum corner, so the checkpoint
				// stores a direction as well as its box.
				loc1.setYaw(player.getLocation().getYaw());
				loc1.setPitch(player.getLocation().getPitch());

				Checkpoint chkp = new Checkpoint(loc1, loc2);

				arena.addCheckpoint(chkp);

				player.sendMessage(this.plugin.getLanguage().get(
						LanguageIds.TITLE)
						+ this.plugin
								.getLanguage()
								.get(LanguageIds.ARENASETCHECKPOINT1)
								.replace("%arena", args[1]));
			} else {
				player.sendMessage(this.plugin.getLanguage().get(
						LanguageIds.TITLEERROR)
						+ this.plugin
								.getLanguage()
								.get(LanguageIds.ARENASETCHECKPOINTERROR)
								.replace("%arena", args[1]));
			}
		} else {
			player.sendMessage(this.plugin.getLanguage().get(
					LanguageIds.TITLEERROR)
					+ this.plugin.getLanguage().get(LanguageIds.HELP9));
		}
	}

	public String getPermission() {
		return String.valueOf(this.plugin.getDefConfig().getYaml()
				.getString("Permissions.permission-create"));
	}

	/**
	 * One word after the sub-command, the arena name, is required before execute runs.
	 */
	public int getMinArgs() {
		return 1;
	}
}
