// Stand-in for the Bukkit API's org.bukkit.Effect (host program): only what SpeedRun and the host part use.
package org.bukkit;

public enum Effect {
	HEART, FLAME, HAPPY_VILLAGER
}
