/*
 * Prints a named arena's state to the player: status, player count and names, spawn point,
 * movement settings, checkpoints and walkable blocks. Locations are shown as whole block
 * coordinates through printLocation.
 */
package net.lannelia.commands.arena;

import java.util.List;

import net.lannelia.commands.SRCommand;
import net.lannelia.game.Game;
import net.lannelia.language.LanguageIds;
import net.lannelia.speedrun.Checkpoint;
import net.lannelia.speedrun.PlayerObject;
import net.lannelia.speedrun.SpeedRun;
import net.lannelia.utils.Utils;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ArenaInfoCommand extends SRCommand {

	public ArenaInfoCommand(SpeedRun plugin) {
		super(plugin);
	}

	public void execute(String[] args, Player player) {
		// Only the sub-command plus one arena name is accepted; any other length shows the HELP7
		// usage line under the normal title.
		if (args.length == 2) {
			Game arena = Utils.getArenaByName(args[1]);
			if (arena == null) {
				player.sendMessage(this.plugin.getLanguage().get(
						LanguageIds.TITLEERROR)
						+ this.plugin
								.getLanguage()
								.get(LanguageIds.ARENAWRONGNAME)
								.replace("%arena", args[1]));

				return;
			}

			player.sendMessage(this.plugin.getLanguage().get(LanguageIds.INFOSTATUS)
					+ arena.getStatus().toString());

			player.sendMessage(this.plugin.getLanguage().get(LanguageIds.INFOPLAYERS)
					+ arena.getPlayers().size());

			// Names are listed only for ten players or fewer; at eleven or more, a single INFOMORE
			// line replaces them.
			if (arena.getPlayers().size() <= 10) {
				for (PlayerObject item : (List<PlayerObject>) arena.getPlayers())
					player.sendMessage(ChatColor.WHITE + "-"
							+ item.getPlayer().getName());
			} else {
				player.sendMessage(this.plugin.getLanguage().get(
						LanguageIds.INFOMORE));
			}

			// The spawn line is left out while no spawnpoint is set.
			if (arena.getSpawnpoint() != null) {
				player.sendMessage(this.plugin.getLanguage().get(
								LanguageIds.INFOSPAWNPOINT)
						+ printLocation(arena.getSpawnpoint()));
			}
			// Walk speed is multiplied by ten for display; for example, a stored 0.2 shows as 2.0.
			player.sendMessage(this.plugin.getLanguage().get(LanguageIds.INFOWALKSPEED)
					+ (arena.getWalkSpeed() * 10.0F));
			player.sendMessage(this.plugin.getLanguage().get(LanguageIds.INFOJUMPBOOST)
					+ arena.getJumpBoost());

			player.sendMessage(this.plugin.getLanguage().get(
							LanguageIds.INFOCHECKPOINTS));

			// Each checkpoint prints its two corners on one line, for example "-x:10 y:64 z:-3 |
			// x:14 y:66 z:2".
			for (Checkpoint checkpoint : (Iterable<Checkpoint>) arena.getCheckpoints()) {
				player.sendMessage(ChatColor.WHITE + "-"
						+ printLocation(checkpoint.p1()) + " | "
						+ printLocation(checkpoint.p2()));
			}

			player.sendMessage(this.plugin.getLanguage().get(LanguageIds.INFOBLOCKS));

			// Null entries in the walkable-block list are skipped, and every other entry prints
			// its MaterialData text.
			for (ItemStack block : (Iterable<ItemStack>) arena.getCanWalkOn())
				if (block != null)
					player.sendMessage(ChatColor.WHITE + "-"
							+ block.getData().toString());
		} else {
			player.sendMessage(this.plugin.getLanguage().get(LanguageIds.TITLE)
					+ this.plugin.getLanguage().get(LanguageIds.HELP7));
		}
	}

	/**
	 * getBlockX and the like floor the coordinate, so 10.7 prints as 10 and -3.2 prints as -4.
	 */
	private static String printLocation(Location loc) {
		return "x:" + loc.getBlockX() + " y:" + loc.getBlockY() + " z:"
				+ loc.getBlockZ();
	}

	public String getPermission() {
		return String.valueOf(this.plugin.getDefConfig().getYaml()
				.getString("Permissions.permission-info"));
	}

	public int getMinArgs() {
		return 0;
	}
}
