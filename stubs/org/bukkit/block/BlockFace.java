// Stand-in for the Bukkit API's org.bukkit.block.BlockFace (host program): only what SpeedRun and the host part use.
package org.bukkit.block;

public enum BlockFace {
	NORTH, EAST, SOUTH, WEST, UP, DOWN, SELF
}
