/*
 * Handles each player join: calls Game.createPlayerInDatabase, then applies three settings read
 * fresh from the default config, namely a custom join message, a delayed automatic join command
 * and a teleport to the global game spawn.
 */
package net.lannelia.listeners;

import net.lannelia.game.Game;
import net.lannelia.speedrun.SpeedRun;
import net.lannelia.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public class PlayerJoinEvent implements Listener {

	private SpeedRun plugin;
	
	public PlayerJoinEvent(SpeedRun plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler(priority=EventPriority.HIGHEST,ignoreCancelled=true)
	public void onPlayerJoin(org.bukkit.event.player.PlayerJoinEvent e){
		
		final Player p = e.getPlayer();
		
		Game.createPlayerInDatabase(p);
		
		if(plugin.getDefConfig().getYaml().getBoolean("Messages.joinmessage", true)){
			// '&' colour codes become '§' formatting codes and %player becomes the player's name,
			// so "&aHi %player" turns into "§aHi " followed by the name.
			e.setJoinMessage(plugin.getDefConfig().getYaml().getString("Messages.join").replace("&", "§").replace("%player", p.getName()));
		}
		
		if(plugin.getDefConfig().getYaml().getBoolean("Settings.autojoin")){
			// The join command runs 25 ticks later (about 1.25 s at 20 ticks per second) on the
			// main thread, issued as the player, so it goes through the normal command path.
			Bukkit.getScheduler().runTaskLater(SpeedRun.instance, new Runnable(){
				public void run() {
					// Join once, only if any arena exists
					if(!SpeedRun.areny.isEmpty()){
						Bukkit.getServer().dispatchCommand(p, "speedrun join");
					}
				}
			}, 25L);
		}
		
		if(plugin.getDefConfig().getYaml().getBoolean("Settings.teleporttoglobalspawnonjoin")){
			// Yaw and pitch are read as ints, so a stored 90.5 becomes 90 before being widened to
			// float.
			Location loc = new Location(Bukkit.getServer().getWorld(plugin.getDefConfig().getYaml().getString("GameSpawn.world")), 
					plugin.getDefConfig().getYaml().getDouble("GameSpawn.spawnpoint.x"),
					plugin.getDefConfig().getYaml().getDouble("GameSpawn.spawnpoint.y"), 
					plugin.getDefConfig().getYaml().getDouble("GameSpawn.spawnpoint.z"), 
					plugin.getDefConfig().getYaml().getInt("GameSpawn.spawnpoint.yaw"), 
					plugin.getDefConfig().getYaml().getInt("GameSpawn.spawnpoint.pitch"));
			p.teleport(loc);
			
			Utils.getArenaByPlayer(e.getPlayer());
		}
		
	}
	
}
