// Stand-in for the Bukkit API's org.bukkit.inventory.meta.FireworkEffectMeta (host program): only what SpeedRun and the host part use.
package org.bukkit.inventory.meta;

import org.bukkit.FireworkEffect;

public interface FireworkEffectMeta extends ItemMeta {
	void setEffect(FireworkEffect effect);

	FireworkEffect getEffect();
}
