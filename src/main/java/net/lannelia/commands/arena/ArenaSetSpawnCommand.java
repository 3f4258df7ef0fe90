/*
 * Moves an arena's spawnpoint to where the player stands, one block higher, but only while the
 * arena is DISABLED. The arena must be given by name. A wrong name, or an arena in any other
 * status, gets an error, and any argument count other than one sends the usage text.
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

public class ArenaSetSpawnCommand extends SRCommand {
	public ArenaSetSpawnCommand(SpeedRun plugin) {
		super(plugin);
	}

	@Override
	public void execute(String[] args, Player player) {
		Game arena = Utils.getArenaByName(args[1]);
		if (args.length == 2) {
			if (arena == null) {
				player.sendMessage(plugin.getLanguage().get(LanguageIds.TITLEERROR) 	+ plugin.getLanguage().get(LanguageIds.ARENAWRONGNAME).replace("%arena", args[1]));
			} else {
				if (arena.getStatus() != GameStatus.DISABLED) {
					player.sendMessage(plugin.getLanguage().get(LanguageIds.TITLEERROR)
						+ plugin.getLanguage().get(LanguageIds.ARENASETSPAWNERROR).replace("%arena", args[1]));
				} else {
					// The y is raised by one, so standing at y 64.0 gives a spawnpoint at 65.0. x
					// and z keep their fractions here, though the save writes them as block
					// coordinates.
					Location loc = new Location(player.getWorld(), player.getLocation().getX(), player.getLocation().getY() + 1, player.getLocation().getZ(),
						player.getLocation().getYaw(), player.getLocation().getPitch());
					arena.setSpawnpoint(loc);
					player.sendMessage(plugin.getLanguage().get(LanguageIds.TITLE)
						+ plugin.getLanguage().get(LanguageIds.ARENASETSPAWNCHANGED1).replace("%arena", args[1]));
				}
			}
		} else {
			player.sendMessage(plugin.getLanguage().get(LanguageIds.TITLEERROR) + plugin.getLanguage().get(LanguageIds.HELP8));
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
