// Stand-in for NMS net.minecraft.server.v1_8_R2.PacketPlayOutWorldParticles (host program): only what SpeedRun and the host part use.
package net.minecraft.server.v1_8_R2;

public class PacketPlayOutWorldParticles implements Packet {
	/**
	 * Unlike the real packet, whose fields are private, these fields are public so the host can
	 * read back what was sent.
	 */
	public final EnumParticle particle;
	public final boolean longDistance;
	public final float x, y, z, offsetX, offsetY, offsetZ, speed;
	public final int count;
	public final int[] data;

	public PacketPlayOutWorldParticles(EnumParticle particle, boolean longDistance, float x, float y, float z, float offsetX,
			float offsetY, float offsetZ, float speed, int count, int... data) {
		this.particle = particle;
		this.longDistance = longDistance;
		this.x = x;
		this.y = y;
		this.z = z;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.offsetZ = offsetZ;
		this.speed = speed;
		this.count = count;
		this.data = data;
	}
}
