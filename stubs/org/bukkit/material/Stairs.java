// Stand-in for the Bukkit API's org.bukkit.material.Stairs (host program): only what SpeedRun and the host part use.
package org.bukkit.material;

import org.bukkit.Material;
import org.bukkit.block.BlockFace;

/** Data bits 0-1: facing (EAST 0, WEST 1, SOUTH 2, NORTH 3); bit 2: upside down. */
public class Stairs extends MaterialData implements Directional {
	public Stairs(Material type) {
		this(type, (byte) 0);
	}

	public Stairs(Material type, byte data) {
		super(type, data);
	}

	public void setFacingDirection(BlockFace face) {
		int d = face == BlockFace.WEST ? 1 : face == BlockFace.SOUTH ? 2 : face == BlockFace.NORTH ? 3 : 0;
		setData((byte) (getData() & 4 | d));
	}
}
