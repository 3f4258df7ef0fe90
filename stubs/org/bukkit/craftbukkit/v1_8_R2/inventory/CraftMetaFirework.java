// Stand-in for CraftBukkit's org.bukkit.craftbukkit.v1_8_R2.inventory.CraftMetaFirework (host program): only what SpeedRun and the host part use.
package org.bukkit.craftbukkit.v1_8_R2.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.FireworkEffect;
import org.bukkit.inventory.meta.FireworkMeta;

/** Meta of a FIREWORK rocket: its effects and power. */
public class CraftMetaFirework extends CraftMetaItem implements FireworkMeta {
	private List<FireworkEffect> effects = new ArrayList<FireworkEffect>();
	private int power;

	public void addEffects(FireworkEffect... add) {
		effects.addAll(Arrays.asList(add));
	}

	public List<FireworkEffect> getEffects() {
		return new ArrayList<FireworkEffect>(effects);
	}

	/**
	 * No range check here; CraftBukkit rejects a power below 0 or of 128 and above.
	 */
	public void setPower(int power) {
		this.power = power;
	}

	public int getPower() {
		return power;
	}

	@Override
	public CraftMetaFirework clone() {
		CraftMetaFirework m = (CraftMetaFirework) super.clone();
		m.effects = getEffects();
		return m;
	}

	@Override
	public boolean equals(Object o) {
		return super.equals(o) && effects.equals(((CraftMetaFirework) o).effects) && power == ((CraftMetaFirework) o).power;
	}

	@Override
	public int hashCode() {
		return (super.hashCode() * 31 + effects.hashCode()) * 31 + power;
	}
}
