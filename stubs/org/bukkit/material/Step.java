// Stand-in for the Bukkit API's org.bukkit.material.Step (host program): only what SpeedRun and the host part use.
package org.bukkit.material;

import org.bukkit.Material;

/** Data bits 0-2: slab kind; bit 3: upper half (inverted). */
public class Step extends MaterialData {
	public Step(Material type, byte data) {
		super(type, data);
	}

	public void setInverted(boolean inv) {
		setData((byte) (inv ? getData() | 8 : getData() & 7));
	}
}
