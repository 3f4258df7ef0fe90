// Stand-in for NMS net.minecraft.server.v1_8_R2.PacketPlayOutChat (host program): only what SpeedRun and the host part use.
package net.minecraft.server.v1_8_R2;

/** type 0 chat, 1 system, 2 above the hot bar. */
public class PacketPlayOutChat implements Packet {
	public final IChatBaseComponent component;
	public final byte type;

	public PacketPlayOutChat(IChatBaseComponent component, byte type) {
		this.component = component;
		this.type = type;
	}
}
