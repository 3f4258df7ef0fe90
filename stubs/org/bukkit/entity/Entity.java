// Stand-in for the Bukkit API's org.bukkit.entity.Entity (host program): only what SpeedRun and the host part use.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public interface Entity {
	/** A copy: changing it does not move the entity. */
	Location getLocation();

	World getWorld();

	/** Moves the entity to (a copy of) the location. */
	boolean teleport(Location location);

	void remove();

	boolean isDead();
}
