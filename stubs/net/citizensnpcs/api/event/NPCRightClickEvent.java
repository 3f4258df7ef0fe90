// Stand-in for Citizens' net.citizensnpcs.api.event.NPCRightClickEvent (host program): only what SpeedRun and the host part use.
package net.citizensnpcs.api.event;

import net.citizensnpcs.api.npc.NPC;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class NPCRightClickEvent extends Event {
	private final NPC npc;
	private final Player clicker;

	public NPCRightClickEvent(NPC npc, Player clicker) {
		this.npc = npc;
		this.clicker = clicker;
	}

	public NPC getNPC() {
		return npc;
	}

	public Player getClicker() {
		return clicker;
	}
}
