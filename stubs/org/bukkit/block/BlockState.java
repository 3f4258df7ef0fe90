// Stand-in for the Bukkit API's org.bukkit.block.BlockState (host program): only what SpeedRun and the host part use.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.material.MaterialData;

public interface BlockState {
	Material getType();

	/** type.getNewData(data): a fresh MaterialData each call. */
	MaterialData getData();
}
