package net.lannelia.speedrun;

import org.bukkit.Location;

/**
 * A checkpoint area between two corners; p1 carries the facing a player is given when put back.
 */
public class Checkpoint {

	private Location p1;
	private Location p2;

	public Checkpoint(Location p1, Location p2) {
		this.p1 = p1;
		this.p2 = p2;
	}

	public Location p1() {
		return p1;
	}

	public Location p2() {
		return p2;
	}

	/**
	 * The corners may come in any order; min and max sort them per axis, in block coordinates.
	 */
	public Location min() {
		return new Location(p1.getWorld(), Math.min(p1.getBlockX(), p2.getBlockX()), Math.min(p1.getBlockY(), p2.getBlockY()),
				Math.min(p1.getBlockZ(), p2.getBlockZ()));
	}

	public Location max() {
		return new Location(p1.getWorld(), Math.max(p1.getBlockX(), p2.getBlockX()), Math.max(p1.getBlockY(), p2.getBlockY()),
				Math.max(p1.getBlockZ(), p2.getBlockZ()));
	}

	/**
	 * True when the block the location lies in is within min..max on every axis.
	 */
	public boolean isInside(Location loc) {
		Location min = min(), max = max();
		// Both ends are inclusive: corners 20 and 21 on an axis cover two blocks.
		return loc.getBlockX() >= min.getBlockX() && loc.getBlockX() <= max.getBlockX()
				&& loc.getBlockY() >= min.getBlockY() && loc.getBlockY() <= max.getBlockY()
				&& loc.getBlockZ() >= min.getBlockZ() && loc.getBlockZ() <= max.getBlockZ();
	}

	/**
	 * Standing on the area's lowest layer at its middle, facing as p1.
	 */
	public Location getSafeLocation() {
		Location min = min(), max = max();
		// The +1 reaches the far edge of the max block. For x from 20 to 21, (20 + 21 + 1) / 2 =
		// 21.0, the middle of the two blocks; y is one above the lowest layer.
		return new Location(p1.getWorld(), (min.getX() + max.getX() + 1) / 2, min.getY() + 1, (min.getZ() + max.getZ() + 1) / 2,
				p1.getYaw(), p1.getPitch());
	}
}
