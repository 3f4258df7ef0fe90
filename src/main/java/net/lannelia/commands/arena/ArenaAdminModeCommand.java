/*
 * Switches the sender into admin mode through the static Game.adminMode and confirms it.
 * PlayerBlockDestroy reads the same admin-mode collection to decide who may break blocks.
 */
package net.lannelia.commands.arena;

import net.lannelia.commands.SRCommand;
import net.lannelia.game.Game;
import net.lannelia.language.LanguageIds;
import net.lannelia.speedrun.SpeedRun;

import org.bukkit.entity.Player;

public class ArenaAdminModeCommand extends SRCommand {
	public ArenaAdminModeCommand(SpeedRun plugin) {
		super(plugin);
	}

	@Override
	public void execute(String[] args, Player player) {
		Game.adminMode(player);
		player.sendMessage(plugin.getLanguage().get(LanguageIds.TITLE) + plugin.getLanguage().get(LanguageIds.ADMINMODE));
	}

	@Override
	public int getMinArgs() {
		return 0;
	}

	@Override
	public String getPermission() {
		return String.valueOf(plugin.getDefConfig().getYaml().getString("Permissions.permission-adminmode"));
	}
}
