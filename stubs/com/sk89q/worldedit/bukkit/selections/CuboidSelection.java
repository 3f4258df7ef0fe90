// Stand-in for WorldEdit's com.sk89q.worldedit.bukkit.selections.CuboidSelection (host program): only what SpeedRun and the host part use.
package com.sk89q.worldedit.bukkit.selections;

import org.bukkit.Location;
import org.bukkit.World;

/** The cuboid between two corner blocks; its points are block coordinates. */
public class CuboidSelection implements Selection {
	private final World world;
	private final Location pt1, pt2;

	public CuboidSelection(World world, Location pt1, Location pt2) {
		this.world = world;
		this.pt1 = pt1.clone();
		this.pt2 = pt2.clone();
	}

	public Location getMinimumPoint() {
		return new Location(world, Math.min(pt1.getBlockX(), pt2.getBlockX()), Math.min(pt1.getBlockY(), pt2.getBlockY()), Math.min(pt1.getBlockZ(), pt2.getBlockZ()));
	}

	public Location getMaximumPoint() {
		return new Location(world, Math.max(pt1.getBlockX(), pt2.getBlockX()), Math.max(pt1.getBlockY(), pt2.getBlockY()), Math.max(pt1.getBlockZ(), pt2.getBlockZ()));
	}
}
