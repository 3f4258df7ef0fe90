// Stand-in for the Bukkit API's org.bukkit.World (host program): only what SpeedRun and the host part use.
package org.bukkit;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public interface World {
	String getName();

	/** The same Block object for the same coordinates; AIR until set. */
	Block getBlockAt(int x, int y, int z);

	/** Online players whose location is in this world. */
	List<Player> getPlayers();

	/** Entities spawned or dropped here and not removed (players not included). */
	List<Entity> getEntities();

	void playEffect(Location location, Effect effect, int data);

	/** Only Firework.class can be spawned. */
	<T extends Entity> T spawn(Location location, Class<T> clazz);

	Item dropItem(Location location, ItemStack item);

	boolean refreshChunk(int x, int z);
}
