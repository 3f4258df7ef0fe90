/*
 * Shows a title and subtitle on one player's screen by writing three raw title packets to that
 * player's server connection.
 */
package net.lannelia.utils;

import net.minecraft.server.v1_8_R2.IChatBaseComponent;
import net.minecraft.server.v1_8_R2.PacketPlayOutTitle;
import net.minecraft.server.v1_8_R2.PlayerConnection;

import org.bukkit.craftbukkit.v1_8_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class Title {

	/**
	 * Sends the times, the title and the subtitle over the player's connection (ticks for the times).
	 */
	public static void playTitle(Player p, int fadeIn, int stay, int fadeOut, String title, String subtitle) {
		PlayerConnection connection = ((CraftPlayer) p).getHandle().playerConnection;
		// The timing packet goes first so the fade-in, stay and fade-out times are in place for
		// the title and subtitle packets that follow.
		connection.sendPacket(new PacketPlayOutTitle(fadeIn, stay, fadeOut));
		connection.sendPacket(new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, component(title)));
		connection.sendPacket(new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE, component(subtitle)));
	}

	private static IChatBaseComponent component(String text) {
		// Wraps the text in a one-field JSON chat object, {"text": ...}, and parses it into a chat
		// component for the packet.
		return IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + text + "\"}");
	}
}
