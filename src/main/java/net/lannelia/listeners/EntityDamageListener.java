/*
 * Cancels any damage event whose victim is a player that Utils.getArenaByPlayer finds in an arena,
 * whatever the cause of the damage.
 */
package net.lannelia.listeners;

import net.lannelia.speedrun.SpeedRun;
import net.lannelia.utils.Utils;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

/**
 * Players in a game take no damage.
 */
public class EntityDamageListener implements Listener {

	private SpeedRun plugin;

	public EntityDamageListener(SpeedRun plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onEntityDamage(EntityDamageEvent e) {
		// The instanceof check comes before the cast. Non-player entities, and players in no
		// arena, are left alone.
		if (e.getEntity() instanceof Player && Utils.getArenaByPlayer((Player) e.getEntity()) != null) {
			e.setCancelled(true);
		}
	}
}
