// Stand-in for the Bukkit API's org.bukkit.potion.PotionEffectType (host program): only what SpeedRun and the host part use.
package org.bukkit.potion;

public final class PotionEffectType {
	public static final PotionEffectType JUMP = new PotionEffectType("JUMP"), INVISIBILITY = new PotionEffectType("INVISIBILITY");

	private final String name;

	private PotionEffectType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return name;
	}
}
