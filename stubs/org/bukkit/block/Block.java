// Stand-in for the Bukkit API's org.bukkit.block.Block (host program): only what SpeedRun and the host part use.
package org.bukkit.block;

import org.bukkit.Material;

/** A block of a world: a type and a data byte. */
public interface Block {
	Material getType();

	byte getData();

	void setType(Material type);

	void setData(byte data);

	/** A snapshot of the type and data as they are now. */
	BlockState getState();
}
