// Stand-in for Citizens' net.citizensnpcs.api.npc.NPC (host program): only what SpeedRun and the host part use.
package net.citizensnpcs.api.npc;

/** One method, so a lambda makes one: NPC npc = () -> "join"; */
public interface NPC {
	String getName();
}
