/*
 * Adds the block in the sender's hand to a named arena's list of blocks that can be walked on. It
 * first checks that the arena exists and that the held item is a block, and every outcome answers
 * with exactly one titled message.
 */
package net.lannelia.commands.arena;

import net.lannelia.commands.SRCommand;
import net.lannelia.game.Game;
import net.lannelia.language.LanguageIds;
import net.lannelia.speedrun.SpeedRun;
import net.lannelia.utils.Utils;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ArenaAddBlockCommand extends SRCommand {
	public ArenaAddBlockCommand(SpeedRun plugin) {
		super(plugin);
	}

	@Override
	public void execute(String[] args, Player player) {
		// args[0] is the subcommand, so the arena name is args[1]; getMinArgs of 1 counts this
		// name.
		Game arena = Utils.getArenaByName(args[1]);
		ItemStack item = player.getItemInHand();
		if (arena == null) {
			player.sendMessage(plugin.getLanguage().get(LanguageIds.TITLEERROR) + plugin.getLanguage().get(LanguageIds.ARENAWRONGNAME).replace("%arena", args[1]));
		} else if (item == null || item.getType() == Material.AIR || !item.getType().isBlock()) {
			player.sendMessage(plugin.getLanguage().get(LanguageIds.TITLEERROR) + plugin.getLanguage().get(LanguageIds.ARENAADDBLOCKERROR));
		} else {
			// The clone keeps the arena's entry apart from the stack the player goes on holding
			// and using.
			arena.addCanWalkOn(item.clone());
			player.sendMessage(plugin.getLanguage().get(LanguageIds.TITLE) + plugin.getLanguage().get(LanguageIds.ARENAADDBLOCK).replace("%arena", arena.getName()));
		}
	}

	@Override
	public int getMinArgs() {
		return 1;
	}

	@Override
	public String getPermission() {
		// String.valueOf turns a missing config key into the text "null" rather than a null
		// reference.
		return String.valueOf(plugin.getDefConfig().getYaml().getString("Permissions.permission-create"));
	}
}
