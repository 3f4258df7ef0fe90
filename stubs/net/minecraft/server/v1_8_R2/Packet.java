// Stand-in for NMS net.minecraft.server.v1_8_R2.Packet (host program): only what SpeedRun and the host part use.
package net.minecraft.server.v1_8_R2;

/** A packet to a client; the stand-ins keep their content in public fields. */
public interface Packet {
}
