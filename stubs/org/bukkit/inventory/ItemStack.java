// Stand-in for the Bukkit API's org.bukkit.inventory.ItemStack (host program): only what SpeedRun and the host part use.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.bukkit.craftbukkit.v1_8_R2.inventory.CraftMetaCharge;
import org.bukkit.craftbukkit.v1_8_R2.inventory.CraftMetaFirework;
import org.bukkit.craftbukkit.v1_8_R2.inventory.CraftMetaItem;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

/**
 * Holds an item's type, amount, damage and optional meta, handing meta out and taking it in as
 * copies. Unlike Bukkit, which writes the whole meta under a "meta" key, serialize and deserialize
 * here carry only its display name, so any other meta, such as firework effects, is lost on a
 * round trip.
 */
public class ItemStack implements Cloneable, ConfigurationSerializable {
	private Material type;
	private int amount;
	private short durability;
	private ItemMeta meta; // null while the item has no meta beyond the empty one

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short durability) {
		this.type = type;
		this.amount = amount;
		this.durability = durability;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	public MaterialData getData() {
		return type.getNewData((byte) durability);
	}

	private ItemMeta emptyMeta() {
		return type == Material.FIREWORK_CHARGE ? new CraftMetaCharge() : type == Material.FIREWORK ? new CraftMetaFirework() : new CraftMetaItem();
	}

	/** A copy: changes count only once passed back to setItemMeta. */
	public ItemMeta getItemMeta() {
		return meta == null ? emptyMeta() : meta.clone();
	}

	public void setItemMeta(ItemMeta m) {
		meta = m == null || m.equals(emptyMeta()) ? null : m.clone();
	}

	@Override
	public ItemStack clone() {
		try {
			ItemStack i = (ItemStack) super.clone();
			if (meta != null) i.meta = meta.clone();
			return i;
		} catch (CloneNotSupportedException e) {
			throw new Error(e);
		}
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof ItemStack)) return false;
		ItemStack i = (ItemStack) o;
		return type == i.type && amount == i.amount && durability == i.durability && Objects.equals(meta, i.meta);
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, amount, durability, meta);
	}

	/** type, plus damage, amount and the meta's display name when not the defaults. */
	public Map<String, Object> serialize() {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		m.put("type", type.name());
		if (durability != 0) m.put("damage", (int) durability);
		if (amount != 1) m.put("amount", amount);
		if (meta != null && meta.getDisplayName() != null) m.put("name", meta.getDisplayName());
		return m;
	}

	public static ItemStack deserialize(Map<String, Object> m) {
		ItemStack i = new ItemStack(Material.valueOf((String) m.get("type")),
				m.containsKey("amount") ? ((Number) m.get("amount")).intValue() : 1,
				m.containsKey("damage") ? ((Number) m.get("damage")).shortValue() : 0);
		if (m.containsKey("name")) {
			ItemMeta meta = i.getItemMeta();
			meta.setDisplayName((String) m.get("name"));
			i.setItemMeta(meta);
		}
		return i;
	}
}
