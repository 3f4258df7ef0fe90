// Stand-in for the Bukkit API's org.bukkit.inventory.PlayerInventory (host program): only what SpeedRun and the host part use.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

public interface PlayerInventory extends Inventory {
	/** Boots, leggings, chestplate, helmet. */
	ItemStack[] getArmorContents();

	void setArmorContents(ItemStack[] items);

	int getHeldItemSlot();

	void setHeldItemSlot(int slot);

	ItemStack getItemInHand();

	void setItemInHand(ItemStack item);

	HumanEntity getHolder();
}
