/*
 * Stores the sender's current position as the lobby spawn under GameSpawn in config.yml: the world
 * name, x, y, z, yaw and pitch. It then saves the file.
 */
package net.lannelia.commands.arena;

import net.lannelia.commands.SRCommand;
import net.lannelia.language.LanguageIds;
import net.lannelia.speedrun.SpeedRun;

import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class ArenaSetLobbyCommand extends SRCommand {
	public ArenaSetLobbyCommand(SpeedRun plugin) {
		super(plugin);
	}

	@Override
	public void execute(String[] args, Player player) {
		Location loc = player.getLocation();
		FileConfiguration yaml = plugin.getDefConfig().getYaml();
		// Exact coordinates are kept, not block coordinates. For example, a player at 5.5, 70,
		// -3.5 with yaw 90 and pitch 10 is stored with exactly those values.
		yaml.set("GameSpawn.world", loc.getWorld().getName());
		yaml.set("GameSpawn.spawnpoint.x", loc.getX());
		yaml.set("GameSpawn.spawnpoint.y", loc.getY());
		yaml.set("GameSpawn.spawnpoint.z", loc.getZ());
		yaml.set("GameSpawn.spawnpoint.yaw", loc.getYaw());
		yaml.set("GameSpawn.spawnpoint.pitch", loc.getPitch());
		// Without this save the values would exist only in memory; the test reads them back from
		// the file.
		plugin.getDefConfig().save();
		player.sendMessage(plugin.getLanguage().get(LanguageIds.TITLE) + plugin.getLanguage().get(LanguageIds.SETLOBBY));
	}

	@Override
	public int getMinArgs() {
		return 0;
	}

	@Override
	public String getPermission() {
		return String.valueOf(plugin.getDefConfig().getYaml().getString("Permissions.permission-setlobby"));
	}
}
