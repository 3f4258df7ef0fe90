/*
 * Stops hunger from changing for players in an arena by cancelling FoodLevelChangeEvent whenever
 * Utils.getArenaByPlayer finds one; events for other entities and for players outside arenas pass
 * unchanged.
 */
package net.lannelia.listeners;

import net.lannelia.speedrun.SpeedRun;
import net.lannelia.utils.Utils;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class PlayerFoodChange implements Listener {

    private SpeedRun plugin;

    public PlayerFoodChange(SpeedRun plugin) {
        this.plugin = plugin;
    }


    @EventHandler
    public void handle(FoodLevelChangeEvent event) {
        // Cancels food level changes for players inside an arena.
        if (event.getEntity() instanceof Player && Utils.getArenaByPlayer((Player) event.getEntity()) != null) {
            event.setCancelled(true);
        }
    }
}
