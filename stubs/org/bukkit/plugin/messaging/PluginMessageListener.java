// Stand-in for the Bukkit API's org.bukkit.plugin.messaging.PluginMessageListener (host program): only what SpeedRun and the host part use.
package org.bukkit.plugin.messaging;

import org.bukkit.entity.Player;

public interface PluginMessageListener {
	void onPluginMessageReceived(String channel, Player player, byte[] message);
}
