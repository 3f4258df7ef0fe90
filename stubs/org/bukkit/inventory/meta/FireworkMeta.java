// Stand-in for the Bukkit API's org.bukkit.inventory.meta.FireworkMeta (host program): only what SpeedRun and the host part use.
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.FireworkEffect;

public interface FireworkMeta extends ItemMeta {
	void addEffects(FireworkEffect... effects);

	List<FireworkEffect> getEffects();

	void setPower(int power);

	int getPower();
}
