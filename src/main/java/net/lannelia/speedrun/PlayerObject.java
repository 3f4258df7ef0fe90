/*
 * Tracks one player's progress through an arena's checkpoints. checkForCheckpoint takes the first
 * remaining checkpoint containing a location off a private copy, records it as the last one
 * reached and returns it, or returns null. getCheckpointsLeft falls to 0 once all of them are
 * reached.
 */
package net.lannelia.speedrun;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerObject {
	
	Player player;
	List checkpointsLeft;
	Checkpoint lastCheckpoint = null;
	
	public PlayerObject(Player p, List checkpoints) {
		player = p;
		// Copying keeps removals here from touching the list that was passed in.
		checkpointsLeft = new ArrayList(checkpoints);
	}
	
	public Checkpoint checkForCheckpoint(Location checkpoint) {
		
		Iterator iterator = checkpointsLeft.iterator();
		
		while(iterator.hasNext()){
			
			Checkpoint check = (Checkpoint) iterator.next();
			
			if(check.isInside(checkpoint)){
				// Returning right after the removal keeps the iterator from advancing over the
				// modified list.
				checkpointsLeft.remove(check);
				lastCheckpoint = check;
				return check;
			}
			
		}
		
		return null;
		
	}
	
	public Player getPlayer() {
		return player;
	}
	
	public Checkpoint getLastCheckpoint() {
		return lastCheckpoint;
	}
	
	public int getCheckpointsLeft() {
		return checkpointsLeft.size();
	}
	
}
