/*
 * Replaces an arena's walkable block list with the block stacks in the player's inventory. The
 * arena is the player's current one when the first argument is "me", and otherwise the one with
 * that name; if either lookup fails, an error is sent and the command stops.
 */
package net.lannelia.commands.arena;

import java.util.ArrayList;

import net.lannelia.commands.SRCommand;
import net.lannelia.game.Game;
import net.lannelia.language.LanguageIds;
import net.lannelia.speedrun.SpeedRun;
import net.lannelia.utils.Utils;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ArenaSetBlocksCommand extends SRCommand {
	public ArenaSetBlocksCommand(SpeedRun plugin) {
		super(plugin);
	}
	@Override
	public void execute(String[] args, Player player) {
		Game arena;
		if (args[1].equalsIgnoreCase("me")) {
			arena = Utils.getArenaByPlayer(player);
			if (arena == null) {
				player.sendMessage(plugin.getLanguage().get(LanguageIds.TITLEERROR)	+ plugin.getLanguage().get(LanguageIds.ARENAMEERROR2));
				return;
			}
		} else {
			arena = Utils.getArenaByName(args[1]);
			if (arena == null) {
				player.sendMessage(plugin.getLanguage().get(LanguageIds.TITLEERROR)	+ plugin.getLanguage().get(LanguageIds.ARENAMEERROR1).replace("%arena", args[1]));
				return;
			}
		}
		// Only the exact form with one argument after the command does the work; with more,
		// nothing is changed and no message is sent.
		if (args.length == 2) {
			ItemStack[] inv = player.getInventory().getContents();
			// The list is built from every non-null stack whose material is a block; with no block
			// found the arena keeps its list and the player gets the error.
			ArrayList<ItemStack> blocks = new ArrayList<ItemStack>();
			for (int i = 0; i < inv.length; i++) {
				if (inv[i] != null) {
					if (inv[i].getType().isBlock()) {
						blocks.add(inv[i]);
					}
				}
			}
			if (!blocks.isEmpty()) {
				// The stacks are stored with their amounts, and ArenaSaveCommand later writes each
				// of them under blocks.N.
				arena.setCanWalkOn(blocks);
				player.sendMessage(plugin.getLanguage().get(LanguageIds.TITLE) + plugin.getLanguage().get(LanguageIds.ARENASETBLOCK));
			} else {
				player.sendMessage(plugin.getLanguage().get(LanguageIds.TITLEERROR) + plugin.getLanguage().get(LanguageIds.ARENASETBLOCKERROR));
			}
		}
	}

	@Override
	public int getMinArgs() {
		return 1;
	}

	@Override
	public String getPermission() {
		// This is the same create permission that the jump, spawn and speed setup commands use.
		return String.valueOf(plugin.getDefConfig().getYaml().getString("Permissions.permission-create"));
	}

}
