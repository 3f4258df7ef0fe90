// Stand-in for the Bukkit API's org.bukkit.Color (host program): only what SpeedRun and the host part use.
package org.bukkit;

public final class Color {
	public static final Color YELLOW = new Color(0xFFFF00), RED = new Color(0xFF0000), LIME = new Color(0x00FF00),
			PURPLE = new Color(0x800080);

	private final int rgb;

	private Color(int rgb) {
		this.rgb = rgb;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Color && ((Color) o).rgb == rgb;
	}

	@Override
	public int hashCode() {
		return rgb;
	}
}
