package net.lannelia.listeners;

import net.lannelia.speedrun.SpeedRun;

import org.bukkit.entity.Player;
import org.bukkit.plugin.messaging.PluginMessageListener;

/**
 * The listener the incoming BungeeCord channel needs; incoming messages are not read.
 */
public class messageListener implements PluginMessageListener {

	private SpeedRun plugin;

	public messageListener(SpeedRun plugin) {
		this.plugin = plugin;
	}

	/**
	 * The body is empty, so every message arriving on the channel is dropped unread.
	 */
	public void onPluginMessageReceived(String channel, Player player, byte[] message) {
	}
}
