// Stand-in for CraftBukkit's org.bukkit.craftbukkit.Main (host program): boots the stand-in server with SpeedRun and runs one player's commands from standard input.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.logging.Level;

import com.sk89q.worldedit.bukkit.WorldEditPlugin;

import net.milkbowl.vault.Vault;

import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_8_R2.CraftServer;
import org.bukkit.craftbukkit.v1_8_R2.entity.CraftPlayer;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/** Argument: SpeedRun's data folder (default run/plugins/SpeedRun); each input line is Steve's command. */
public class Main {
	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %4$s: %5$s%6$s%n");
		File data = new File(args.length > 0 ? args[0] : "run/plugins/SpeedRun").getAbsoluteFile(), plugins = data.getParentFile();
		CraftServer server = new CraftServer();
		server.addWorld("world");
		PluginManager pm = server.getPluginManager();
		pm.enablePlugin(server.addPlugin("WorldEdit", new WorldEditPlugin(), new File(plugins, "WorldEdit")));
		pm.enablePlugin(server.addPlugin("Vault", new Vault(), new File(plugins, "Vault")));
		pm.enablePlugin(server.addPlugin("Citizens", new JavaPlugin(), new File(plugins, "Citizens")));
		pm.enablePlugin(server.loadPlugin(data));
		CraftPlayer player = server.addPlayer("Steve");
		player.setOp(true);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			line = line.trim();
			if (line.isEmpty()) continue;
			if (line.startsWith("/")) line = line.substring(1);
			System.out.println("Steve: /" + line);
			try {
				server.dispatchCommand(player, line);
			} catch (Throwable t) {
				server.getLogger().log(Level.SEVERE, "Unhandled exception executing '" + line + "'", t);
				player.sendMessage("An internal error occurred while attempting to perform this command");
			}
			for (String m : player.messages) System.out.println("  to Steve: " + ChatColor.stripColor(m));
			player.messages.clear();
		}
		pm.disablePlugins();
	}
}
