package net.lannelia.listeners;

import java.util.List;

import net.lannelia.game.Game;
import net.lannelia.speedrun.PlayerObject;
import net.lannelia.speedrun.SpeedRun;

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
        if (SpeedRun.areny != null) {
            for (Game game : SpeedRun.areny) {
                for (PlayerObject player : (List<PlayerObject>) game.getPlayers()) {
                    if (player.getPlayer().equals(event.getEntity())) {
                        event.setCancelled(true);
                    }
                }
            }
        }
    }
}
