// Stand-in for the Bukkit API's org.bukkit.plugin.messaging.Messenger (host program): only what SpeedRun and the host part use.
package org.bukkit.plugin.messaging;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.plugin.Plugin;

/** Keeps the plug-in channels registered (no message goes through it here). */
public class Messenger {
	private final Set<String> outgoing = new HashSet<>();
	private final Map<String, PluginMessageListener> incoming = new HashMap<>();

	/**
	 * No channel-name checks; Bukkit rejects reserved or overlong names.
	 */
	public void registerOutgoingPluginChannel(Plugin plugin, String channel) {
		outgoing.add(plugin.getName() + ":" + channel);
	}

	public void registerIncomingPluginChannel(Plugin plugin, String channel, PluginMessageListener listener) {
		incoming.put(plugin.getName() + ":" + channel, listener);
	}

	public boolean isOutgoingChannelRegistered(Plugin plugin, String channel) {
		return outgoing.contains(plugin.getName() + ":" + channel);
	}
}
