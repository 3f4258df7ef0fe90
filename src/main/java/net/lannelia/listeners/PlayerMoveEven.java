/*
 * Reacts to movement of players in an arena found by Utils.getArenaByPlayer. While STARTING, once
 * Game.startingCount reaches 6, the player is held at the arena spawn with zero walk speed, and
 * while STARTED, Game.HandleMove runs. Moves that change position pass the PlayerObject and
 * destination to highMoveEvent and, conditionally, to lowMoveEvent.
 */
package net.lannelia.listeners;

import net.lannelia.game.Game;
import net.lannelia.speedrun.GameStatus;
import net.lannelia.speedrun.PlayerObject;
import net.lannelia.speedrun.SpeedRun;
import net.lannelia.utils.Utils;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class PlayerMoveEven implements Listener {

	private SpeedRun plugin;
	
	public PlayerMoveEven(SpeedRun plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
	public static void onPlayerMove(PlayerMoveEvent e) {
		
		Player p = e.getPlayer();

		final Game game = Utils.getArenaByPlayer(p);
		
		if (game != null) {
			if(game.getStatus().equals(GameStatus.STARTING)){
				if(Game.startingCount >= 6){
					p.teleport(game.getSpawnpoint());
					p.setWalkSpeed(0);
				}
			}

			if(game.getStatus().equals(GameStatus.STARTED)){
				
				game.HandleMove(p);
			}
		}
		
		Location from = e.getFrom();
	    Location to = e.getTo();
	    // Pure look-around moves, where only yaw or pitch changed, stop here.
	    if ((to.getX() == from.getX()) && (to.getY() == from.getY()) && (to.getZ() == from.getZ())) {
	      return;
	    }
	    Game arena = Utils.getArenaByPlayer(e.getPlayer());
	    
	    if (arena == null) {
	      return;
	    }
	    // While ENDING, X and Z go back to the origin but Y keeps the new value, so the player can
	    // still fall or jump but not walk.
	    if (arena.getStatus().equals(GameStatus.ENDING)) {
	      Location pinned = to.clone();
	      pinned.setX(from.getX());
	      pinned.setZ(from.getZ());
	      e.setTo(pinned);
	      return;
	    }
	    PlayerObject po = arena.getPlayerObject(p);
	    arena.highMoveEvent(p, po, to);
	    // lowMoveEvent is skipped only when all three block coordinates decrease: a move from
	    // block (10,64,10) to (9,63,9) skips it, while a move to (9,64,9) still fires it.
	    if ((to.getBlockX() >= from.getBlockX()) || (to.getBlockY() >= from.getBlockY()) || (to.getBlockZ() >= from.getBlockZ())) {
	      arena.lowMoveEvent(p, po, to);
	    }
	}
	
}
