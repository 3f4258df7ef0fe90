// Stand-in for the Bukkit API's org.bukkit.FireworkEffect (host program): only what SpeedRun and the host part use.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public final class FireworkEffect {
	public enum Type {
		BALL, BALL_LARGE, STAR, BURST, CREEPER
	}

	private final List<Color> colors;
	private final Type type;

	private FireworkEffect(List<Color> colors, Type type) {
		this.colors = colors;
		this.type = type;
	}

	public static Builder builder() {
		return new Builder();
	}

	public Type getType() {
		return type;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof FireworkEffect && colors.equals(((FireworkEffect) o).colors) && type == ((FireworkEffect) o).type;
	}

	@Override
	public int hashCode() {
		return colors.hashCode() * 31 + type.hashCode();
	}

	public static final class Builder {
		private final List<Color> colors = new ArrayList<Color>();
		private Type type = Type.BALL;

		public Builder withColor(Color color) {
			colors.add(color);
			return this;
		}

		public Builder with(Type type) {
			this.type = type;
			return this;
		}

		/**
		 * With no colour added this stub still builds an effect, while Bukkit's build throws
		 * IllegalStateException.
		 */
		public FireworkEffect build() {
			return new FireworkEffect(new ArrayList<Color>(colors), type);
		}
	}
}
