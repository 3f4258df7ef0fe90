package net.lannelia.speedrun;

import net.lannelia.language.LanguageIds;
import net.lannelia.utils.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * The /money executor: shows the player's coins, level and the exp still needed for the next level.
 */
public class CommandListener implements CommandExecutor {

	private SpeedRun plugin;

	public CommandListener(SpeedRun plugin) {
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Non-player senders get no reply, as in CommandArena.
		if (!(sender instanceof Player))
			return true;
		Player p = (Player) sender;
		int exp = Utils.getUserExp(p);
		p.sendMessage(plugin.getLanguage().get(LanguageIds.MONEY1));
		// The coins are read where the game pays them: the Vault economy, or else the SQL column.
		long coins = plugin.getDefConfig().getYaml().getBoolean("Settings.vault", true)
				? Math.round(SpeedRun.econ.getBalance(p)) : Utils.getUserMoney(p);
		p.sendMessage(plugin.getLanguage().get(LanguageIds.COIN1).replace("%coins", String.valueOf(coins)));
		// Level and the exp still needed both come from the single exp value read above.
		p.sendMessage(plugin.getLanguage().get(LanguageIds.COIN2).replace("%level", String.valueOf(Utils.getLevelFromExp(exp))));
		p.sendMessage(plugin.getLanguage().get(LanguageIds.COIN3).replace("%exp", String.valueOf(Utils.getExpForNextLevel(exp))));
		return true;
	}
}
