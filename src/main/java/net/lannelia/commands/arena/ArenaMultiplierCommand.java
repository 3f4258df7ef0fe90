/*
 * Shows or sets the four reward multipliers kept in config.yml. Sent alone, it lists each name
 * with its current value. Given a name and a value, it parses the value, writes it under the
 * name's config key and saves the file. Any other argument count gets a usage error.
 */
package net.lannelia.commands.arena;

import net.lannelia.commands.SRCommand;
import net.lannelia.language.LanguageIds;
import net.lannelia.speedrun.SpeedRun;

import org.bukkit.entity.Player;

public class ArenaMultiplierCommand extends SRCommand {
	/** Shown names; the config key is "Multiplier." + name + "Multiplier". Defaults as Game reads them. */
	private static final String[] NAMES = { "playerExp", "vipExp", "playerMoney", "vipMoney" };
	/**
	 * These are matched to NAMES by index, so both arrays must keep the same length and order.
	 */
	private static final double[] DEFAULTS = { 1.0D, 2.0D, 1.0D, 1.0D };

	public ArenaMultiplierCommand(SpeedRun plugin) {
		super(plugin);
	}

	@Override
	public void execute(String[] args, Player player) {
		// args.length includes the subcommand, so 1 means "multiplier" alone and 3 means
		// "multiplier name value".
		if (args.length == 1) {
			player.sendMessage(plugin.getLanguage().get(LanguageIds.TITLE) + plugin.getLanguage().get(LanguageIds.MULTIPLIER1));
			for (int i = 0; i < NAMES.length; i++) {
				double value = plugin.getDefConfig().getYaml().getDouble("Multiplier." + NAMES[i] + "Multiplier", DEFAULTS[i]);
				player.sendMessage(plugin.getLanguage().get(LanguageIds.TITLE) + plugin.getLanguage().get(LanguageIds.MULTIPLIER2)
					.replace("%name", NAMES[i]).replace("%value", String.valueOf(value)));
			}
		} else if (args.length == 3) {
			for (String name : NAMES) {
				// Names match in any case, but the key written and the name shown use the spelling
				// in NAMES. For example, "vipmoney 1.5" writes Multiplier.vipMoneyMultiplier as
				// 1.5.
				if (name.equalsIgnoreCase(args[1])) {
					double value;
					try {
						value = Double.parseDouble(args[2]);
					} catch (NumberFormatException e) {
						// A value that does not parse ends the command before anything is written.
						player.sendMessage(plugin.getLanguage().get(LanguageIds.TITLEERROR) + plugin.getLanguage().get(LanguageIds.MULTIPLIER5).replace("%value", args[2]));
						return;
					}
					plugin.getDefConfig().getYaml().set("Multiplier." + name + "Multiplier", value);
					// Saving writes the new value to config.yml on disk; the test reloads the file
					// and reads 1.5 back.
					plugin.getDefConfig().save();
					player.sendMessage(plugin.getLanguage().get(LanguageIds.TITLE) + plugin.getLanguage().get(LanguageIds.MULTIPLIER3)
						.replace("%name", name).replace("%value", String.valueOf(value)));
					return;
				}
			}
			// This is reached only when no entry in NAMES matched args[1].
			player.sendMessage(plugin.getLanguage().get(LanguageIds.TITLEERROR) + plugin.getLanguage().get(LanguageIds.MULTIPLIER4).replace("%name", args[1]));
		} else {
			player.sendMessage(plugin.getLanguage().get(LanguageIds.TITLEERROR) + plugin.getLanguage().get(LanguageIds.MULTIPLIER6));
		}
	}

	@Override
	public int getMinArgs() {
		return 0;
	}

	@Override
	public String getPermission() {
		return String.valueOf(plugin.getDefConfig().getYaml().getString("Permissions.permission-multiplier"));
	}
}
