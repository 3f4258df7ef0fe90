// Stand-in for the Bukkit API's org.bukkit.Sound (host program): only what SpeedRun and the host part use.
package org.bukkit;

public enum Sound {
	CLICK, NOTE_PLING, ORB_PICKUP, LEVEL_UP, FIREWORK_BLAST
}
