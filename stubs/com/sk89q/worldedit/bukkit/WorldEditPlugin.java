// Stand-in for WorldEdit's com.sk89q.worldedit.bukkit.WorldEditPlugin (host program): only what SpeedRun and the host part use.
package com.sk89q.worldedit.bukkit;

import java.util.HashMap;
import java.util.Map;

import com.sk89q.worldedit.bukkit.selections.Selection;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/** The WorldEdit plug-in: one selection per player. */
public class WorldEditPlugin extends JavaPlugin {
	private final Map<Player, Selection> selections = new HashMap<>();

	/** The player's selection, or null. */
	public Selection getSelection(Player player) {
		return selections.get(player);
	}

	/** Host part: sets the player's selection (null clears it). */
	public void setSelection(Player player, Selection selection) {
		selections.put(player, selection);
	}
}
