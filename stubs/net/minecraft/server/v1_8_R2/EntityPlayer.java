// Stand-in for NMS net.minecraft.server.v1_8_R2.EntityPlayer (host program): only what SpeedRun and the host part use.
package net.minecraft.server.v1_8_R2;

public class EntityPlayer {
	public PlayerConnection playerConnection = new PlayerConnection();
}
