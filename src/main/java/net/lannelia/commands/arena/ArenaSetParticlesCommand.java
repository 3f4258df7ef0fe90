/*
 * Sets the one particle type used for checkpoints, which is a single setting in the default config
 * rather than a per-arena value. When exactly one argument matches a name in the fixed list, it is
 * written under Particles.CheckPoint.type and the player is told. A name outside the list gets the
 * error.
 */
package net.lannelia.commands.arena;

import net.lannelia.commands.SRCommand;
import net.lannelia.language.LanguageIds;
import net.lannelia.speedrun.SpeedRun;

import org.bukkit.entity.Player;

public class ArenaSetParticlesCommand extends SRCommand {
	public ArenaSetParticlesCommand(SpeedRun plugin) {
		super(plugin);
	}

	@Override
	public void execute(String[] args, Player player) {
		// Any other argument count changes nothing and sends no message.
		if (args.length == 2) {
			// Matching ignores case, so "Flame" and "FLAME" are both accepted.
			if (args[1].equalsIgnoreCase("bigexplode")
			|| args[1].equalsIgnoreCase("blockcrack")	|| args[1].equalsIgnoreCase("blockdust")
			|| args[1].equalsIgnoreCase("bubbles") || args[1].equalsIgnoreCase("cloud")
			|| args[1].equalsIgnoreCase("criticals") || args[1].equalsIgnoreCase("enchants")
			|| args[1].equalsIgnoreCase("enchant_crits") || args[1].equalsIgnoreCase("ender")
			|| args[1].equalsIgnoreCase("explode") || args[1].equalsIgnoreCase("fireworks")
			|| args[1].equalsIgnoreCase("flame") || args[1].equalsIgnoreCase("footstep")
			|| args[1].equalsIgnoreCase("happy") || args[1].equalsIgnoreCase("hearts")
			|| args[1].equalsIgnoreCase("invisswirl") || args[1].equalsIgnoreCase("itemcrack")
			|| args[1].equalsIgnoreCase("itemtake") || args[1].equalsIgnoreCase("largeexplode")
			|| args[1].equalsIgnoreCase("largesmoke") || args[1].equalsIgnoreCase("lava")
			|| args[1].equalsIgnoreCase("lavaspark") || args[1].equalsIgnoreCase("mobapperance")
			|| args[1].equalsIgnoreCase("notes") || args[1].equalsIgnoreCase("redstonedust")
			|| args[1].equalsIgnoreCase("slime") || args[1].equalsIgnoreCase("smoke")
			|| args[1].equalsIgnoreCase("snow") || args[1].equalsIgnoreCase("snowball")
			|| args[1].equalsIgnoreCase("splash") || args[1].equalsIgnoreCase("suspend")
			|| args[1].equalsIgnoreCase("swirl") || args[1].equalsIgnoreCase("thundercloud")
			|| args[1].equalsIgnoreCase("townaura") || args[1].equalsIgnoreCase("void")
			|| args[1].equalsIgnoreCase("water") || args[1].equalsIgnoreCase("waterdrop")
			|| args[1].equalsIgnoreCase("watersplash") || args[1].equalsIgnoreCase("waterwake")
			|| args[1].equalsIgnoreCase("watermagic")) {
				// The text is stored exactly as typed, not lower-cased, so "FLAME" is written as
				// FLAME. Only the YAML in memory changes, since no save call follows in this
				// method.
				plugin.getDefConfig().getYaml().set("Particles.CheckPoint.type", args[1]);
				player.sendMessage(plugin.getLanguage().get(LanguageIds.TITLE) 	+ plugin.getLanguage().get(LanguageIds.PARTICLE1));
			} else {
				player.sendMessage(plugin.getLanguage().get(LanguageIds.TITLEERROR) 	+ plugin.getLanguage().get(LanguageIds.PARTICLE2));
			}
		}
	}

	@Override
	public int getMinArgs() {
		return 1;
	}
	
	@Override
	public String getPermission() {
		return String.valueOf(plugin.getDefConfig().getYaml().getString("Permissions.permission-particles"));
	}
}
