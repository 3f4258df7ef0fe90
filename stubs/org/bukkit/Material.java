// Stand-in for the Bukkit API's org.bukkit.Material (host program): only what SpeedRun and the host part use.
package org.bukkit;

import org.bukkit.material.MaterialData;
import org.bukkit.material.Stairs;
import org.bukkit.material.Step;
import org.bukkit.material.Tree;

public enum Material {
	// Blocks first (up to TORCH), then items.
	AIR, STONE, GRASS, DIRT, COBBLESTONE, WOOD, LOG, GLASS, WOOL, SNOW, SNOW_BLOCK, DOUBLE_STEP, STEP,
	WOOD_STAIRS, COBBLESTONE_STAIRS, GOLD_BLOCK, DIAMOND_BLOCK, EMERALD_BLOCK, TORCH,
	LEATHER_BOOTS, FIREWORK, FIREWORK_CHARGE, BED, NETHER_STAR, SLIME_BALL, DIAMOND;

	public boolean isBlock() {
		return ordinal() <= TORCH.ordinal();
	}

	public boolean isTransparent() {
		return this == AIR || this == SNOW || this == TORCH;
	}

	public MaterialData getNewData(byte data) {
		switch (this) {
		case WOOD_STAIRS: case COBBLESTONE_STAIRS: return new Stairs(this, data);
		case STEP: case DOUBLE_STEP: return new Step(this, data);
		case LOG: return new Tree(this, data);
		default: return new MaterialData(this, data);
		}
	}
}
