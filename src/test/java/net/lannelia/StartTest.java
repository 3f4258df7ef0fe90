/*
 * Covers what enabling does. It writes the data files, creates empty tables, loads arenas from
 * arenas.yml with their settings and hooks WorldEdit, Vault and BungeeCord. The plug-in is then
 * left disabled, so dispatched commands are refused. A broken sql.yml disables the plug-in, while
 * a database that cannot be reached still leaves the arenas loaded.
 */
package net.lannelia;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import net.lannelia.game.Game;
import net.lannelia.listeners.PlayerDeathEvent;
import net.lannelia.speedrun.GameStatus;
import net.lannelia.speedrun.SpeedRun;
import net.lannelia.utils.Utils;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R2.entity.CraftPlayer;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Enable and disable. */
class StartTest {
	@TempDir
	File dir;

	/**
	 * One checkpoint and only stone allowed to walk on; other tests reuse this arena.
	 */
	static final String ARENA = "alpha:\n  world: world\n  status: WAITING\n  walkspeed: 0.4\n  jumpboost: 2\n"
			+ "  spawnpoint: {x: 10, y: 65, z: 10, yaw: 90.0, pitch: 0.0}\n"
			+ "  checkpoint:\n    0:\n      p1: {x: 20, y: 63, z: 20, yaw: 0.0, pitch: 0.0}\n      p2: {x: 21, y: 64, z: 21, yaw: 0.0, pitch: 0.0}\n"
			+ "  blocks:\n    0: {'==': org.bukkit.inventory.ItemStack, type: STONE}\n";

	@Test
	void enableWritesFilesMakesTablesLoadsArenasHooksAndTheLicenceCheckDisables() throws Exception {
		// The appended text adds the arena gone, whose DISABLED status is checked below next to
		// alpha's WAITING.
		Host h = new Host(dir, "arenas.yml", ARENA + CommandsTest.GONE);
		for (String f : new String[] { "config.yml", "sql.yml", "arenas.yml", "languages/en_US.yml" })
			assertTrue(new File(h.data, f).length() > 0, f);
		assertEquals(0, Host.sql("SELECT COUNT(*) FROM " + Host.DB + ".sr_users"));
		assertEquals(0, Host.sql("SELECT COUNT(*) FROM " + Host.DB + ".sr_times"));
		Game alpha = Utils.getArenaByName("alpha");
		assertEquals(GameStatus.WAITING, alpha.getStatus());
		assertEquals(0.4f, alpha.getWalkSpeed(), 1e-6);
		assertEquals(2, alpha.getJumpBoost());
		assertEquals(65, alpha.getSpawnpoint().getBlockY());
		assertEquals(1, alpha.getCheckpoints().size());
		assertEquals(GameStatus.DISABLED, Utils.getArenaByName("gone").getStatus()); // each arena has its own status
		assertEquals(new ItemStack(Material.STONE), alpha.getCanWalkOn().get(0));
		// Counted by instance type, so a listener registered twice would show as 2.
		assertEquals(1, h.pm.getListeners(h.plugin).stream().filter(l -> l instanceof PlayerDeathEvent).count()); // registered once
		assertSame(h.we, SpeedRun.we);
		assertNotNull(SpeedRun.econ);
		// The channel is registered exactly when BungeeCord.BungeeCord is true in the config.
		assertTrue(h.server.getMessenger().isOutgoingChannelRegistered(h.plugin, "BungeeCord") == h.plugin.getConfig().getBoolean("BungeeCord.BungeeCord"));

		assertFalse(h.plugin.isEnabled());
		CraftPlayer p = h.player("Steve");
		p.setOp(true);
		h.server.dispatchCommand(p, "speedrun list");
		assertEquals("Cannot execute command 'speedrun' in plugin SpeedRun - plugin is disabled.", p.messages.get(0));
	}

	@Test
	void aBrokenSqlYmlDisablesAndAnUnreachableDatabaseStillLetsTheArenasLoad() throws Exception {
		Host h = new Host(new File(dir, "broken"), "sql.yml", "sql: [");
		assertFalse(h.plugin.isEnabled());
		// Port 1 leaves the plug-in's database unreachable, while Host's own setup still uses the
		// fixed test database.
		new Host(new File(dir, "down"), "arenas.yml", ARENA, "sql.yml", "sql:\n  host: 127.0.0.1\n  port: 1\n  user: root\n  pass: ''\n  data: x\n  pref: sr_\n");
		assertNotNull(Utils.getArenaByName("alpha"));
	}
}
