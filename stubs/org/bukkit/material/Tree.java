// Stand-in for the Bukkit API's org.bukkit.material.Tree (host program): only what SpeedRun and the host part use.
package org.bukkit.material;

import org.bukkit.Material;
import org.bukkit.block.BlockFace;

/** Data bits 0-1: wood species; bits 2-3: axis (UP/DOWN 0, EAST/WEST 4, NORTH/SOUTH 8, SELF 12). */
public class Tree extends MaterialData {
	public Tree(Material type, byte data) {
		super(type, data);
	}

	public void setDirection(BlockFace dir) {
		int d = dir == BlockFace.EAST || dir == BlockFace.WEST ? 4 : dir == BlockFace.NORTH || dir == BlockFace.SOUTH ? 8 : dir == BlockFace.SELF ? 12 : 0;
		setData((byte) (getData() & 3 | d));
	}
}
