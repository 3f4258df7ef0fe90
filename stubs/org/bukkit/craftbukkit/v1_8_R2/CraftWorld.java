// Stand-in for CraftBukkit's org.bukkit.craftbukkit.v1_8_R2.CraftWorld (host program): only what SpeedRun and the host part use.
package org.bukkit.craftbukkit.v1_8_R2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.craftbukkit.v1_8_R2.entity.CraftEntity;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.material.MaterialData;

/** A world of AIR blocks until set. Host part: spawned, effects and refreshedChunks keep what happened. */
public class CraftWorld implements World {
	private final CraftServer server;
	private final String name;
	private final Map<String, Block> blocks = new HashMap<>();
	/** Every entity spawned or dropped here, removed ones included. */
	public final List<Entity> spawned = new ArrayList<>();
	/** playEffect calls: {Location, Effect, Integer data}. */
	public final List<Object[]> effects = new ArrayList<>();
	/** refreshChunk calls: {x, z}. */
	public final List<int[]> refreshedChunks = new ArrayList<>();

	CraftWorld(CraftServer server, String name) {
		this.server = server;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + "," + y + "," + z, k -> new CraftBlock());
	}

	public List<Player> getPlayers() {
		List<Player> list = new ArrayList<>();
		for (Player p : server.getOnlinePlayers()) if (p.getWorld() == this) list.add(p);
		return list;
	}

	public List<Entity> getEntities() {
		List<Entity> list = new ArrayList<>();
		for (Entity e : spawned) if (!e.isDead()) list.add(e);
		return list;
	}

	/**
	 * Only records a copy of the location with the effect and data; CraftBukkit sends the effect
	 * to the players near it.
	 */
	public void playEffect(Location location, Effect effect, int data) {
		effects.add(new Object[] { location.clone(), effect, data });
	}

	/**
	 * Only Firework can be spawned here, and any other class throws IllegalArgumentException,
	 * while CraftBukkit spawns most entity types. The firework is recorded in spawned and is never
	 * sent to players.
	 */
	public <T extends Entity> T spawn(Location location, Class<T> clazz) {
		if (clazz != Firework.class) throw new IllegalArgumentException("Cannot spawn an entity for " + clazz.getName());
		CraftFirework firework = new CraftFirework(location);
		spawned.add(firework);
		return clazz.cast(firework);
	}

	public Item dropItem(Location location, ItemStack stack) {
		CraftItem item = new CraftItem(location, stack);
		spawned.add(item);
		return item;
	}

	/**
	 * Only records the call and always returns true; CraftBukkit resends the chunk to the players
	 * who can see it.
	 */
	public boolean refreshChunk(int x, int z) {
		refreshedChunks.add(new int[] { x, z });
		return true;
	}

	static class CraftBlock implements Block {
		private Material type = Material.AIR;
		private byte data;

		public Material getType() {
			return type;
		}

		public byte getData() {
			return data;
		}

		public void setType(Material type) {
			this.type = type;
		}

		public void setData(byte data) {
			this.data = data;
		}

		public BlockState getState() {
			final Material t = type;
			final byte d = data;
			return new BlockState() {
				public Material getType() {
					return t;
				}

				public MaterialData getData() {
					return t.getNewData(d);
				}
			};
		}
	}

	static class CraftItem extends CraftEntity implements Item {
		private final ItemStack stack;

		CraftItem(Location location, ItemStack stack) {
			super(location);
			this.stack = stack;
		}

		public ItemStack getItemStack() {
			return stack;
		}
	}

	/** Its meta lives in a FIREWORK ItemStack, which hands out copies. */
	static class CraftFirework extends CraftEntity implements Firework {
		private final ItemStack item = new ItemStack(Material.FIREWORK);

		CraftFirework(Location location) {
			super(location);
		}

		public FireworkMeta getFireworkMeta() {
			return (FireworkMeta) item.getItemMeta();
		}

		public void setFireworkMeta(FireworkMeta meta) {
			item.setItemMeta(meta);
		}

		public void detonate() {
			remove();
		}
	}
}
