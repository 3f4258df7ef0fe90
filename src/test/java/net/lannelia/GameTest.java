package net.lannelia;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.Arrays;

import net.lannelia.game.Game;
import net.lannelia.speedrun.Checkpoint;
import net.lannelia.speedrun.GameStatus;
import net.lannelia.utils.Utils;
import net.minecraft.server.v1_8_R2.Packet;
import net.minecraft.server.v1_8_R2.PacketPlayOutChat;
import net.minecraft.server.v1_8_R2.PacketPlayOutTitle;
import net.minecraft.server.v1_8_R2.PacketPlayOutWorldParticles;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R2.entity.CraftPlayer;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Countdown and start, moving, finishing, levels, the disable, and their rules. */
class GameTest {
	@TempDir
	File dir;
	Host h;
	/** Statements run once the plug-in has made its tables, before anyone joins. */
	String[] before = {};

	/** Checkpoint i: blocks x..x+1, y 64, z 10..11 (p1.y is raised by one on load); p1 faces yaw 90. */
	static String cp(int i, int x) {
		// p1 carries the yaw of 90 that a player sent back to this checkpoint faces; p2's yaw is
		// not used for that.
		return "    " + i + ":\n      p1: {x: " + x + ", y: 63, z: 10, yaw: 90.0, pitch: 0.0}\n      p2: {x: " + (x + 1)
				+ ", y: 64, z: 11, yaw: 0.0, pitch: 0.0}\n";
	}

	/**
	 * Only stone may be walked on. Checkpoints sit at x 20, 30 and 40, so checkpoint 1 is the
	 * middle one of three.
	 */
	static final String ARENA = "alpha:\n  world: world\n  status: WAITING\n  walkspeed: 0.4\n  jumpboost: 2\n"
			+ "  spawnpoint: {x: 10, y: 65, z: 10, yaw: 0.0, pitch: 0.0}\n  checkpoint:\n" + cp(0, 20) + cp(1, 30) + cp(2, 40)
			+ "  blocks:\n    0: {'==': org.bukkit.inventory.ItemStack, type: STONE}\n";

	/** Stone path z=10 from x=10 to 41, dirt (not allowed) at 15,11 and 25,11; then Alex and Bob join. */
	Game start(String... files) throws Exception {
		h = new Host(dir, files);
		// This must follow new Host, which drops and recreates the database and lets the plug-in
		// make its tables; rows inserted earlier would be lost.
		Host.sql(before);
		// The path lies at y 64 so players stand at y 65; x 41 covers the far edge of the last
		// checkpoint.
		for (int x = 10; x < 42; x++) h.world.getBlockAt(x, 64, 10).setType(Material.STONE);
		h.world.getBlockAt(15, 64, 11).setType(Material.DIRT);
		h.world.getBlockAt(25, 64, 11).setType(Material.DIRT);
		join("Alex");
		// With the second player the arena starts its countdown. The tests read p(0) as Alex and
		// p(1) as Bob.
		join("Bob");
		return Utils.getArenaByName("alpha");
	}

	CraftPlayer join(String name) {
		CraftPlayer p = h.player(name, "speedrun.join");
		// A diamond in slot 0 before joining shows whether the game gives the inventory back.
		p.getInventory().setItem(0, new ItemStack(Material.DIAMOND, 3));
		// The join event comes first: it makes the player's sr_users row, which the tests later
		// update.
		h.fire(new PlayerJoinEvent(p, ""));
		h.speedrun(p, "join");
		return p;
	}

	CraftPlayer p(int i) {
		return h.server.getOnlinePlayers().get(i);
	}

	/** The player walks to x, 65, z (the server moves them, then the move event runs). */
	void move(CraftPlayer p, double x, double z) {
		Location from = p.getLocation(), to = new Location(h.world, x, 65, z);
		p.teleport(to);
		h.fire(new PlayerMoveEvent(p, from, to.clone()));
	}

	String L(String id) {
		return h.plugin.getLanguage().get(id);
	}

	/** A titled message: title-name, then the text with the pairs replaced. */
	String T(String id, String... pairs) {
		String s = L("title-name") + L(id);
		// Arguments come as placeholder, value pairs; an odd count throws
		// ArrayIndexOutOfBoundsException. The replacement also runs over the title-name prefix.
		for (int i = 0; i < pairs.length; i += 2) s = s.replace(pairs[i], pairs[i + 1]);
		return s;
	}

	static int sql(String column, String name) throws Exception {
		// Returns -1 when the player has no row.
		return Host.sql("SELECT " + column + " FROM " + Host.DB + ".sr_users WHERE playername='" + name + "'");
	}

	static String packets(CraftPlayer p) {
		StringBuilder s = new StringBuilder();
		for (Packet k : p.getHandle().playerConnection.packets) {
			if (k instanceof PacketPlayOutTitle) s.append(((PacketPlayOutTitle) k).action + " " + ((PacketPlayOutTitle) k).text);
			// Chat type 2 is the action bar in the 1.8 protocol.
			if (k instanceof PacketPlayOutChat) s.append("chat" + ((PacketPlayOutChat) k).type + " " + ((PacketPlayOutChat) k).component);
			if (k instanceof PacketPlayOutWorldParticles) {
				PacketPlayOutWorldParticles w = (PacketPlayOutWorldParticles) k;
				s.append(w.particle + " " + w.x + "," + w.y + "," + w.z);
			}
			// Every packet adds a line, so other packet types leave blank lines; the tests only
			// search with contains.
			s.append('\n');
		}
		return s.toString();
	}

	@Test
	void countdownStartMovesCheckpointsLevelUpAndWin() throws Exception {
		Game g = start("arenas.yml", ARENA);
		CraftPlayer a = p(0), b = p(1);
		assertEquals(GameStatus.STARTING, g.getStatus());
		// 725 is level 9, since level 10 starts at 729, so the first checkpoint's 5 exp reaches
		// level 10.
		Host.sql("UPDATE " + Host.DB + ".sr_users SET exp=725 WHERE playername='Alex'");
		h.tick(202); // startdelay 5 s, then the sixth second of the countdown freezes everyone at the spawn
		assertEquals(g.getSpawnpoint(), a.getLocation());
		assertEquals(0f, a.getWalkSpeed());
		// Five seconds more, at 20 ticks each, end the countdown; that is 302 ticks in all.
		h.tick(100);
		assertEquals(GameStatus.STARTED, g.getStatus());
		assertEquals(g.getSpawnpoint(), b.getLocation());
		// The arena's walkspeed of 0.4 comes back as a float, hence the tolerance.
		assertEquals(0.4f, b.getWalkSpeed(), 1e-6);
		PotionEffect jump = b.getActivePotionEffects().iterator().next();
		assertEquals(PotionEffectType.JUMP, jump.getType());
		// The amplifier equals the configured jumpboost of 2, not one less.
		assertEquals(2, jump.getAmplifier());
		assertTrue(b.messages.contains(T("arena-alert1")));
		Objective side = b.getScoreboard().getObjective("obj");
		assertEquals(DisplaySlot.SIDEBAR, side.getDisplaySlot());
		h.tick(1);
		String sent = packets(b);
		assertTrue(sent.contains("TITLE {\"text\": \"" + L("arena-start-timer2") + "\"}"), sent);
		// Only the text before the first placeholder is compared, since the rest is filled in.
		assertTrue(sent.contains("chat2 {\"text\": \"" + L("arena-alert2").split("%")[0]), sent);
		// This is one block above the last checkpoint's p2 corner at 41, 64, 11.
		assertTrue(sent.contains("VILLAGER_HAPPY 41.0,65.0,11.0"), sent);

		// a block not in the list sends back to the spawn; air does not count; the score is the distance run
		move(a, 15.5, 11.5);
		assertEquals(g.getSpawnpoint(), a.getLocation());
		// Block 12, 64, 12 was never set, so it is air and the player stays there.
		move(a, 12.5, 12.5);
		assertEquals(12.5, a.getLocation().getZ());
		assertEquals(3, side.getScore(ChatColor.GREEN + "Alex").getScore());
		// a checkpoint pays exp (in SQL) and coins (Vault) once, runs the reward command; 725+5 exp is level 10
		move(a, 20.5, 10.5);
		// A second step inside the same checkpoint pays nothing more: exp stays at 730.
		move(a, 21.5, 11.5);
		assertEquals(730, sql("exp", "Alex"));
		assertEquals(2, h.vault.economy.getBalance(a));
		assertEquals(Arrays.asList("say Alex reached a checkpoint"), h.server.consoleCommands);
		assertTrue(a.messages.contains(T("arena-checkpoint", "%coins", "2", "%exp", "5")));
		// The %exp placeholder of alert16 carries the new level, 10.
		assertTrue(a.messages.contains(L("alert16").replace("%color", "" + ChatColor.GREEN).replace("%exp", "10")), "" + a.messages);
		// after a checkpoint, a wrong block sends back to its safe location
		move(a, 25.5, 11.5);
		// Block 25, 64, 11 is dirt; the player lands on checkpoint 0's safe location with p1's yaw
		// of 90.
		assertEquals(new Location(h.world, 21, 65, 11, 90, 0), a.getLocation());
		// the middle checkpoint (1 of 3) alerts everyone that Alex is half way
		move(a, 30.5, 10.5);
		// Checkpoint 1 raises Alex's exp from 730 to 737.
		assertEquals(737, sql("exp", "Alex"));
		assertTrue(b.messages.contains(T("arena-quicker-alert", "%player", "Alex")));
		// Bob now holds a checkpoint, which makes him the runner-up.
		move(b, 20.5, 10.5);

		// the last checkpoint wins: 2 players give 3 exp and 2 coins; Bob, the nearest with a checkpoint, is second
		move(a, 40.5, 10.5);
		assertTrue(a.messages.contains(T("arena-player-win1", "%coins", "2", "%exp", "3")));
		// 740 is 737 plus 3 for the win.
		assertEquals(740, sql("exp", "Alex"));
		// 6 coins: 2 from each of the two checkpoints and 2 for the win.
		assertEquals(6, h.vault.economy.getBalance(a));
		// The empty sr_times made this run a record, so one row is stored.
		assertEquals(1, Host.sql("SELECT COUNT(*) FROM " + Host.DB + ".sr_times WHERE playername='Alex' AND arenaid='alpha'"));
		assertTrue(h.server.consoleCommands.containsAll(Arrays.asList("say Alex won a SpeedRun game", "say Alex set a new SpeedRun record")));
		assertTrue(b.messages.contains(T("arena-2-place", "%coins", "1", "%exp", "2")));
		// Bob has 5 exp from checkpoint 0 plus 2 for second place; his 3 coins are 2 plus 1.
		assertEquals(7, sql("exp", "Bob"));
		assertEquals(3, h.vault.economy.getBalance(b));
		for (CraftPlayer p : new CraftPlayer[] { a, b }) {
			String all = String.join("\n", p.messages);
			// The result lines must be adjacent and in this order in every player's chat.
			assertTrue(all.contains(String.join("\n", L("arena-results1"), L("arena-results2").replace("%player", "Alex"),
					L("arena-results3").replace("%player", "Bob"), L("arena-results6"))), all);
		}
		assertEquals(1, h.world.spawned.size());
		h.tick(2);
		// Element 1 of a recorded effect is the Effect played.
		assertEquals(Effect.HEART, h.world.effects.get(0)[1]);
		// with the plug-in disabled, initEnding rotates at once: both are in the next arena's (alpha's) countdown
		assertEquals(GameStatus.STARTING, g.getStatus());
		assertEquals(2, g.getPlayers().size());
		assertEquals(Material.BED, b.getInventory().getItem(6).getType());
		assertEquals(new Location(h.world, 0, 64, 0), a.getLocation());
	}

	@Test
	void withoutVaultCoinsGoToSqlAndOnlyTheBestStoredTimeIsTheRecord() throws Exception {
		// Zoe's stored time of 0 cannot be beaten, so Alex's win is no record even though it beats
		// the 50 and 9000 of the others.
		before = new String[] { "INSERT INTO " + Host.DB + ".sr_times VALUES (NULL,'Zoe','alpha',0),(NULL,'Yan','alpha',50),(NULL,'Xia','alpha',9000)" };
		Game g = start("arenas.yml", ARENA, "config.yml", "Settings:\n  vault: false\n");
		CraftPlayer a = p(0), b = p(1);
		h.tick(302);
		assertEquals(GameStatus.STARTED, g.getStatus());
		move(a, 20.5, 10.5);
		// Bob skips checkpoint 0; checkpoint 1 still pays him 2 coins, which with 1 for second
		// place gives his 3.
		move(b, 30.5, 10.5);
		// With vault false the coins column in SQL is raised instead of the Vault balance.
		assertEquals(2, sql("coins", "Alex"));
		move(a, 40.5, 10.5);
		assertEquals(4, sql("coins", "Alex"));
		assertEquals(3, sql("coins", "Bob"));
		assertEquals(0, h.vault.economy.getBalance(a));
		assertEquals(0, Host.sql("SELECT COUNT(*) FROM " + Host.DB + ".sr_times WHERE playername='Alex'")); // no record
		assertFalse(h.server.consoleCommands.contains("say Alex set a new SpeedRun record"));
	}

	@Test
	void disableGivesInventoriesBack() throws Exception {
		start("arenas.yml", ARENA);
		// Slot 6 holds the game's bed while Bob is in the arena.
		assertEquals(Material.BED, p(1).getInventory().getItem(6).getType());
		h.plugin.onDisable();
		for (CraftPlayer p : h.server.getOnlinePlayers()) {
			assertEquals(new ItemStack(Material.DIAMOND, 3), p.getInventory().getItem(0));
			assertNull(p.getInventory().getItem(6));
		}
	}

	@Test
	void levelAndCheckpointRules() {
		// 19/20 is left out: getExpForLevel(20) = 990 < getExpForLevel(19) = 1735, so levels 20-23 are skipped (reported)
		int[][] edges = { { 9, 729, 728 }, { 10, 745, 744 }, { 39, 7488, 7487 }, { 40, 7700, 7699 } };
		for (int[] e : edges) {
			assertEquals(e[1], Utils.getExpForLevel(e[0]));
			assertEquals(e[0], Utils.getLevelFromExp(e[2]));
			assertEquals(e[0] + 1, Utils.getLevelFromExp(e[1]));
		}
		// Corners may come in any order; min and max take each axis separately and drop yaw and
		// pitch.
		Checkpoint c = new Checkpoint(new Location(null, 5, 70, -3, 45, 10), new Location(null, 2, 68, -1));
		assertEquals(new Location(null, 2, 68, -3), c.min());
		assertEquals(new Location(null, 5, 70, -1), c.max());
		assertTrue(c.isInside(new Location(null, 2, 68, -3)));
		assertTrue(c.isInside(new Location(null, 5.9, 70.9, -0.1)));
		// The box is half-open: x runs from 2 up to but not including 6, likewise y from 68 to 71
		// and z from -3 to 0.
		for (double[] out : new double[][] { { 6, 69, -2 }, { 1.9, 69, -2 }, { 3, 67.9, -2 }, { 3, 71, -2 }, { 3, 69, -3.5 }, { 3, 69, 0 } })
			assertFalse(c.isInside(new Location(null, out[0], out[1], out[2])), Arrays.toString(out));
		// The safe location takes p1's yaw of 45 and pitch of 10.
		assertEquals(new Location(null, 4, 69, -1.5, 45, 10), c.getSafeLocation());
	}
}
