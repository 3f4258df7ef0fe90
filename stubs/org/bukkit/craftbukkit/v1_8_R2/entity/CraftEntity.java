// Stand-in for CraftBukkit's org.bukkit.craftbukkit.v1_8_R2.entity.CraftEntity (host program): only what SpeedRun and the host part use.
package org.bukkit.craftbukkit.v1_8_R2.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;

public abstract class CraftEntity implements Entity {
	private Location location;
	private boolean dead;

	protected CraftEntity(Location location) {
		this.location = location.clone();
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	/**
	 * Always true here; CraftBukkit returns false for a dead or ridden entity.
	 */
	public boolean teleport(Location location) {
		this.location = location.clone();
		return true;
	}

	public void remove() {
		dead = true;
	}

	public boolean isDead() {
		return dead;
	}
}
