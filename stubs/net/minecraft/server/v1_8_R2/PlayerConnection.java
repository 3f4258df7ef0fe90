// Stand-in for NMS net.minecraft.server.v1_8_R2.PlayerConnection (host program): only what SpeedRun and the host part use.
package net.minecraft.server.v1_8_R2;

import java.util.ArrayList;
import java.util.List;

/** Host part: packets keeps every packet sent, in order. */
public class PlayerConnection {
	public final List<Packet> packets = new ArrayList<>();

	public void sendPacket(Packet packet) {
		// Recorded, not sent to a client.
		packets.add(packet);
	}
}
