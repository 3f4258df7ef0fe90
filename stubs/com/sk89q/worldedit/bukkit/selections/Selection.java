// Stand-in for WorldEdit's com.sk89q.worldedit.bukkit.selections.Selection (host program): only what SpeedRun and the host part use.
package com.sk89q.worldedit.bukkit.selections;

import org.bukkit.Location;

public interface Selection {
	/** A new Location each call. */
	Location getMinimumPoint();

	Location getMaximumPoint();
}
