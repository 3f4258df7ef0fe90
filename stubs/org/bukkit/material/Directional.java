// Stand-in for the Bukkit API's org.bukkit.material.Directional (host program): only what SpeedRun and the host part use.
package org.bukkit.material;

import org.bukkit.block.BlockFace;

public interface Directional {
	void setFacingDirection(BlockFace face);
}
