/*
 * Writes every arena held in SpeedRun.areny into the arena YAML and saves it: execute fills the
 * YAML through saveArenasToFile, then calls save, then tells the player. Each arena is stored
 * under its own name, with world, status, walk speed, jump boost, spawnpoint, numbered checkpoints
 * and numbered walkable blocks as sub-keys. Passing true to saveArenasToFile first calls
 * initEnding on each arena.
 */
package net.lannelia.commands.arena;

import java.util.List;

import net.lannelia.commands.SRCommand;
import net.lannelia.game.Game;
import net.lannelia.language.LanguageIds;
import net.lannelia.speedrun.Checkpoint;
import net.lannelia.speedrun.GameStatus;
import net.lannelia.speedrun.SpeedRun;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ArenaSaveCommand extends SRCommand {
	public ArenaSaveCommand(SpeedRun plugin) {
		super(plugin);
	}

	@Override
	public void execute(String[] args, Player player) {
		// The in-memory YAML is filled before save is called, because saving first would write the
		// previous contents.
		saveArenasToFile(false);
		plugin.getArenaConfig().save();
		player.sendMessage(plugin.getLanguage().get(LanguageIds.TITLE)	+ plugin.getLanguage().get(LanguageIds.SAVEDARENASTOFILE));
	}
	
	/**
	 * Only changes the YAML held by the arena config, and writing it to disk is left to the
	 * caller, as execute does next. With close set, initEnding runs on an arena before its values
	 * are read.
	 */
	public void saveArenasToFile(boolean close) {
		for (Game arena : SpeedRun.areny) {
			if (close) arena.initEnding();
			String name = arena.getName();
			// The arena's old entries are dropped first, so no checkpoint or block of an earlier,
			// longer list is left behind.
			plugin.getArenaConfig().getYaml().set(name, null);
			GameStatus status = arena.getStatus();
			// Only DISABLED and WAITING are kept as they are; any other status, for example
			// STARTED, is written as WAITING.
			if (status != GameStatus.DISABLED && status != GameStatus.WAITING) {
				status = GameStatus.WAITING;
			}
			// The world name is taken from the spawnpoint. x, y and z are stored as floored block
			// coordinates, so a spawnpoint at x 12.7 is written as 12 and one at x -0.5 as -1. Yaw
			// and pitch keep their float values.
			plugin.getArenaConfig().getYaml().set(name + ".world", arena.getSpawnpoint().getWorld().getName());
			plugin.getArenaConfig().getYaml().set(name + ".status", status.toString());
			plugin.getArenaConfig().getYaml().set(name + ".walkspeed", arena.getWalkSpeed());
			plugin.getArenaConfig().getYaml().set(name + ".jumpboost", arena.getJumpBoost());
			plugin.getArenaConfig().getYaml().set(name + ".spawnpoint.x", arena.getSpawnpoint().getBlockX());
			plugin.getArenaConfig().getYaml().set(name + ".spawnpoint.y", arena.getSpawnpoint().getBlockY());
			plugin.getArenaConfig().getYaml().set(name + ".spawnpoint.z", arena.getSpawnpoint().getBlockZ());
			plugin.getArenaConfig().getYaml().set(name + ".spawnpoint.yaw", arena.getSpawnpoint().getYaw());
			plugin.getArenaConfig().getYaml().set(name + ".spawnpoint.pitch", arena.getSpawnpoint().getPitch());

			// Checkpoints are numbered 0, 1, 2 in list order; p1's y is written less the one block
			// that the load adds.
			int nr = 0;
			for (Checkpoint checkpoint : (List<Checkpoint>) arena.getCheckpoints()) {
				plugin.getArenaConfig().getYaml().set(name + ".checkpoint." + nr + ".p1.x", checkpoint.p1().getBlockX());
				plugin.getArenaConfig().getYaml().set(name + ".checkpoint." + nr + ".p1.y", checkpoint.p1().getBlockY() - 1);
				plugin.getArenaConfig().getYaml().set(name + ".checkpoint." + nr + ".p1.z", checkpoint.p1().getBlockZ());
				plugin.getArenaConfig().getYaml().set(name + ".checkpoint." + nr + ".p1.yaw", checkpoint.p1().getYaw());
				plugin.getArenaConfig().getYaml().set(name + ".checkpoint." + nr + ".p1.pitch", checkpoint.p1().getPitch());
				plugin.getArenaConfig().getYaml().set(name + ".checkpoint." + nr + ".p2.x", checkpoint.p2().getBlockX());
				plugin.getArenaConfig().getYaml().set(name + ".checkpoint." + nr + ".p2.y", checkpoint.p2().getBlockY());
				plugin.getArenaConfig().getYaml().set(name + ".checkpoint." + nr + ".p2.z", checkpoint.p2().getBlockZ());
				plugin.getArenaConfig().getYaml().set(name + ".checkpoint." + nr + ".p2.yaw", checkpoint.p2().getYaw());
				plugin.getArenaConfig().getYaml().set(name + ".checkpoint." + nr + ".p2.pitch", checkpoint.p2().getPitch());
				nr++;
			}

			// Counting restarts at 0, so the blocks are keyed blocks.0, blocks.1 and so on in list
			// order, and each key holds the whole ItemStack.
			nr = 0;
			for (ItemStack item : (List<ItemStack>) arena.getCanWalkOn()) {
				plugin.getArenaConfig().getYaml().set(name + ".blocks." + nr, item);
				nr++;
			}
		}
	}

	@Override
	public int getMinArgs() {
		return 0;
	}

	@Override
	public String getPermission() {
		// The permission node comes from the default config; String.valueOf turns a missing key
		// into the text "null".
		return String.valueOf(plugin.getDefConfig().getYaml().getString("Permissions.permission-save"));
	}
}
