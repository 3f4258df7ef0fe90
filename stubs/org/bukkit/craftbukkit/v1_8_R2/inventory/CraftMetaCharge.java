// Stand-in for CraftBukkit's org.bukkit.craftbukkit.v1_8_R2.inventory.CraftMetaCharge (host program): only what SpeedRun and the host part use.
package org.bukkit.craftbukkit.v1_8_R2.inventory;

import java.util.Objects;

import org.bukkit.FireworkEffect;
import org.bukkit.inventory.meta.FireworkEffectMeta;

/** Meta of a FIREWORK_CHARGE: one effect (immutable, so clone shares it). */
public class CraftMetaCharge extends CraftMetaItem implements FireworkEffectMeta {
	private FireworkEffect effect;

	public void setEffect(FireworkEffect effect) {
		this.effect = effect;
	}

	public FireworkEffect getEffect() {
		return effect;
	}

	@Override
	public CraftMetaCharge clone() {
		return (CraftMetaCharge) super.clone();
	}

	@Override
	public boolean equals(Object o) {
		return super.equals(o) && Objects.equals(effect, ((CraftMetaCharge) o).effect);
	}

	@Override
	public int hashCode() {
		return super.hashCode() * 31 + Objects.hashCode(effect);
	}
}
