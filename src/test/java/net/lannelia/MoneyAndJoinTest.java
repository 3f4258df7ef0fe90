/*
 * Checks the /money report and what joining the server does. The report's coins come from the
 * Vault balance or from the sr_users table, depending on Settings.vault. Joining creates the
 * player's row, moves the player and may schedule an automatic game join. /money is run through
 * its executor directly, so the disabled plug-in still answers it.
 */
package net.lannelia;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R2.entity.CraftPlayer;
import org.bukkit.event.player.PlayerJoinEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** /money and joining the server. */
class MoneyAndJoinTest {
	@TempDir
	File dir;

	static final String USERS = Host.DB + ".sr_users";

	static String c(String s) {
		return ChatColor.translateAlternateColorCodes('&', s);
	}

	/**
	 * Clears chat first, so the four expected lines are exactly what /money printed.
	 */
	void money(Host h, CraftPlayer p, int coins, int level, int toGo) {
		p.messages.clear();
		h.plugin.getCommand("money").getExecutor().onCommand(p, h.plugin.getCommand("money"), "money", new String[0]);
		assertEquals(Arrays.asList(c("&8----- &6Your stats &8-----"), c("&7Coins: &e" + coins), c("&7Level: &e" + level),
				c("&7Exp to next level: &e" + toGo)), p.messages);
	}

	@Test
	void moneyShowsStoredCoinsLevelAndExpToGo() throws Exception {
		Host h = new Host(dir, "arenas.yml", StartTest.ARENA);
		CraftPlayer p = h.player("Steve");
		PlayerJoinEvent e = h.fire(new PlayerJoinEvent(p, null));
		assertEquals(c("&eSteve joined the server"), e.getJoinMessage());
		assertEquals(new Location(h.world, 0.5, 64, 0.5), p.getLocation());
		money(h, p, 0, 1, 9);
		// 230 exp gives level 6 with 94 to go, so the next level starts at 230 + 94 = 324 exp.
		Host.sql("UPDATE " + USERS + " SET coins=150, exp=230 WHERE playername='Steve'");
		h.vault.economy.depositPlayer(p, 6);
		money(h, p, 6, 6, 94); // with Settings.vault the coins are the Vault balance
		// The changed setting takes effect at the next /money call with no reload, and the SQL
		// coins show instead.
		h.plugin.getDefConfig().getYaml().set("Settings.vault", false);
		money(h, p, 150, 6, 94);
	}

	@Test
	void firstJoinMakesTheRowOnceAutoJoinsAndTeleportsToTheGlobalSpawn() throws Exception {
		Host h = new Host(dir, "arenas.yml", StartTest.ARENA, "config.yml", "Settings:\n  autojoin: true\n  teleporttoglobalspawnonjoin: true\n"
				+ "GameSpawn:\n  world: world\n  spawnpoint: {x: 7.5, y: 70.0, z: -3.5, yaw: 90, pitch: 10}\n");
		CraftPlayer p = h.player("Alex");
		h.fire(new PlayerJoinEvent(p, null));
		assertEquals(1, Host.sql("SELECT COUNT(*) FROM " + USERS + " WHERE playername='Alex' AND coins=0 AND exp=0"));
		assertEquals(new Location(h.world, 7.5, 70, -3.5, 90, 10), p.getLocation());
		// The auto-join fires on tick 25: nothing after 24 ticks, then the dispatched join is
		// refused.
		h.tick(24);
		assertTrue(p.messages.isEmpty());
		h.tick(1);
		assertEquals(Arrays.asList("Cannot execute command 'speedrun' in plugin SpeedRun - plugin is disabled."), p.messages);
		// Joining again adds no second row.
		h.fire(new PlayerJoinEvent(p, null));
		assertEquals(1, Host.sql("SELECT COUNT(*) FROM " + USERS));
	}
}
