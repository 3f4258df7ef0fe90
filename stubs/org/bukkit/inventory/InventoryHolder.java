// Stand-in for the Bukkit API's org.bukkit.inventory.InventoryHolder (host program): only what SpeedRun and the host part use.
package org.bukkit.inventory;

/** What owns an inventory (a HumanEntity for a player's inventory). */
public interface InventoryHolder {
}
