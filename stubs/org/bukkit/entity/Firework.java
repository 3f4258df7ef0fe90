// Stand-in for the Bukkit API's org.bukkit.entity.Firework (host program): only what SpeedRun and the host part use.
package org.bukkit.entity;

import org.bukkit.inventory.meta.FireworkMeta;

public interface Firework extends Entity {
	/** A copy of the firework's meta. */
	FireworkMeta getFireworkMeta();

	void setFireworkMeta(FireworkMeta meta);

	/** Explodes it: the firework is removed. */
	void detonate();
}
