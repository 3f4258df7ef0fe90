// Stand-in for CraftBukkit's org.bukkit.craftbukkit.v1_8_R2.inventory.CraftInventoryPlayer (host program): only what SpeedRun and the host part use.
package org.bukkit.craftbukkit.v1_8_R2.inventory;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** 36 slots (0-8 the hotbar) and 4 armour slots; stacks are kept as given, not copied. */
public class CraftInventoryPlayer implements PlayerInventory {
	private final HumanEntity holder;
	private final ItemStack[] items = new ItemStack[36], armor = new ItemStack[4];
	private int held;

	public CraftInventoryPlayer(HumanEntity holder) {
		this.holder = holder;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	public void setItem(int index, ItemStack item) {
		// Only 0-35 are accepted here, while CraftBukkit also takes 36-39 as the armour slots.
		items[index] = item;
	}

	/** Stacks are not merged with like stacks here: each takes an empty slot of its own. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < add.length; i++) {
			int free = Arrays.asList(items).indexOf(null);
			if (free < 0) left.put(i, add[i]);
			else items[free] = add[i];
		}
		return left;
	}

	public ItemStack[] getContents() {
		return items.clone();
	}

	public void setContents(ItemStack[] c) {
		fill(items, c);
	}

	public ItemStack[] getArmorContents() {
		return armor.clone();
	}

	public void setArmorContents(ItemStack[] c) {
		fill(armor, c);
	}

	/** Throws NullPointerException for null and IllegalArgumentException for too many; missing slots become empty. */
	private static void fill(ItemStack[] to, ItemStack[] from) {
		if (from.length > to.length) throw new IllegalArgumentException("Invalid inventory size; expected " + to.length + " or less");
		Arrays.fill(to, null);
		System.arraycopy(from, 0, to, 0, from.length);
	}

	/** Empties the 36 slots and the armour. */
	public void clear() {
		Arrays.fill(items, null);
		Arrays.fill(armor, null);
	}

	public int getHeldItemSlot() {
		return held;
	}

	public void setHeldItemSlot(int slot) {
		if (slot < 0 || slot > 8) throw new IllegalArgumentException("Slot is not between 0 and 8 inclusive");
		held = slot;
	}

	/** An empty hand gives an AIR stack of amount 0, never null. */
	public ItemStack getItemInHand() {
		return items[held] != null ? items[held] : new ItemStack(Material.AIR, 0);
	}

	public void setItemInHand(ItemStack item) {
		items[held] = item;
	}

	public HumanEntity getHolder() {
		return holder;
	}

	public Iterator<ItemStack> iterator() {
		return Arrays.asList(items).iterator();
	}
}
