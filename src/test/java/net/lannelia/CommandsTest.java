/*
 * Runs the /speedrun subcommands end to end through a Host harness that provides the plugin, a
 * world, players and a WorldEdit selection. Each check compares the exact list of messages one
 * command line produces with texts from the plugin's language file. enable builds a new Host on
 * the same temporary folder, so calling it again within a test reloads the plugin from the files
 * the earlier run saved. This is how saving and loading are checked.
 */
package net.lannelia;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;
import com.sk89q.worldedit.bukkit.selections.CuboidSelection;

import net.lannelia.game.Game;
import net.lannelia.speedrun.Checkpoint;
import net.lannelia.speedrun.GameStatus;
import net.lannelia.speedrun.SpeedRun;
import net.lannelia.utils.Utils;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R2.entity.CraftPlayer;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The /speedrun subcommands through the executor onEnable registers, behind the licence check. */
class CommandsTest {
	/**
	 * JUnit gives each test a fresh folder. Repeated enable calls in one test share it.
	 */
	@TempDir
	File dir;
	/**
	 * Both h and a are replaced on every enable, so a reference held across an enable points to
	 * the old plugin run.
	 */
	Host h;
	CraftPlayer a;
	/** An arena with no spawnpoint; loading one sets the Game.plugin that the licence check disables. */
	static final String GONE = "gone:\n  world: world\n  status: DISABLED\n";

	/** A new enable on the test folder, behind the licence check, with an op online. */
	void enable(String... files) throws Exception {
		// The arguments alternate file name and file content, as in enable("arenas.yml", GONE).
		h = new Host(dir, files);
		// The plugin reports itself as not enabled, yet the commands below still run and answer.
		assertFalse(h.plugin.isEnabled());
		a = h.player("Admin");
		// Op status lets the admin pass every subcommand's permission check. In routing, a player
		// without op gets only the no-permissions reply.
		a.setOp(true);
	}

	String L(String id) {
		return h.plugin.getLanguage().get(id);
	}

	/** The messages that the line sends to p. */
	List<String> r(CraftPlayer p, String line) {
		// Only the messages sent after this mark count as the reply. For example, with 3 earlier
		// messages and one reply, subList(3, 4) holds just that reply.
		int n = p.messages.size();
		h.speedrun(p, line);
		return new ArrayList<>(p.messages.subList(n, p.messages.size()));
	}

	/** The admin's line gets just the title and that message (kv: replacements; %arena is alpha unless given). */
	void ok(String line, String id, String... kv) {
		say(line, "title-name", id, kv);
	}

	void err(String line, String id, String... kv) {
		say(line, "title-error", id, kv);
	}

	void say(String line, String title, String id, String... kv) {
		String s = L(title) + L(id);
		// The pairs are applied in order before %arena falls back to alpha, so a pair such as
		// "%arena", "gone" takes precedence.
		for (int i = 0; i < kv.length; i += 2) s = s.replace(kv[i], kv[i + 1]);
		// The whole reply list must match, so an extra message fails the check. The command line
		// is used as the assertion label.
		assertEquals(asList(s.replace("%arena", "alpha")), r(a, line), line);
	}

	Location at(double x, double y, double z, float yaw) {
		// Pitch is always 0 here; the lobby test builds its own Location to get pitch 10.
		return new Location(h.world, x, y, z, yaw, 0);
	}

	void select(int x, int y, int z, int x2, int y2, int z2) {
		// The addpoint command reads this selection when it adds a checkpoint.
		h.we.setSelection(a, new CuboidSelection(h.world, at(x, y, z, 0), at(x2, y2, z2, 0)));
	}

	@Test
	void editingAndReading() throws Exception {
		enable("arenas.yml", GONE);
		a.teleport(at(10.5, 64, 10.5, 90));
		ok("create alpha", "create-arena");
		err("create alpha", "create-arena-error");
		ok("setspawn alpha", "arena-setspawn-changed1");
		Game g = Utils.getArenaByName("alpha");
		// The spawn is stored one block above the player's feet: y 64 becomes 65, and yaw 90 is
		// kept.
		assertEquals(at(10.5, 65, 10.5, 90), g.getSpawnpoint());
		// Without a selection, addpoint fails.
		err("addpoint alpha", "arena-setcheckpoint-error");
		select(21, 64, 21, 20, 63, 20);
		ok("addpoint alpha", "arena-setcheckpoint1");
		Checkpoint c = (Checkpoint) g.getCheckpoints().get(0);
		// The corners are given high first, but p1 comes out as the low corner carrying the
		// player's yaw of 90, and p2 as the high corner with yaw 0.
		assertEquals(at(20, 63, 20, 90), c.p1());
		assertEquals(at(21, 64, 21, 0), c.p2());

		ItemStack stone = new ItemStack(Material.STONE, 5);
		a.getInventory().setItem(0, new ItemStack(Material.DIAMOND));
		a.getInventory().setItem(1, stone);
		ok("setblocks alpha", "arena-setblock");
		// setblocks skips the diamond, which is not a block, and keeps the stone stack's amount of
		// 5.
		assertEquals(asList(stone), g.getCanWalkOn());
		a.getInventory().setItem(1, null);
		err("setblocks alpha", "arena-setblock-error"); // no block in the inventory: the list is kept
		assertEquals(asList(stone), g.getCanWalkOn());
		// The hand still holds the diamond in slot 0, which is not a block.
		err("addblock alpha", "arena-addblock-error");
		a.setItemInHand(null);
		err("addblock alpha", "arena-addblock-error");
		a.setItemInHand(new ItemStack(Material.GLASS));
		ok("addblock alpha", "arena-addblock");
		// addblock appends after the existing entries rather than replacing the list.
		assertEquals(asList(stone, new ItemStack(Material.GLASS)), g.getCanWalkOn());
		ok("setspeed alpha 5", "arena-setspeed", "%number", "5");
		ok("setjump alpha 3", "arena-setjump", "%jump", "3");
		ok("setparticles flame", "particle1");
		err("setparticles fog", "particle2");
		// The rejected "fog" leaves the stored type as "flame".
		assertEquals("flame", h.plugin.getDefConfig().getYaml().getString("Particles.CheckPoint.type"));
		// Arenas are listed in load order: gone from the file first, then alpha, each behind the
		// gray colour code.
		assertEquals(asList(L("arenas-list"), "\u00a77gone", "\u00a77alpha"), r(a, "list"));

		// gone cannot be toggled; it is the arena defined with no spawnpoint.
		err("toggle gone", "arena-toggle-error1");
		ok("toggle alpha", "arena-toggle", "%oldstatus", "DISABLED", "%newstatus", "WAITING");
		assertEquals(GameStatus.WAITING, g.getStatus());
		err("clearpoints alpha", "arena-clearpoint-error1");
		err("setspeed alpha", "arena-setspeed-error1"); // one error only
		// The spawn is shown as block coordinates, and the walk speed as the typed 5.0, although
		// the reloaded Game reports 0.5f in the next test.
		assertEquals(asList(L("info-status") + "WAITING", L("info-players") + "0", L("info-spawnpoint") + "x:10 y:65 z:10",
				L("info-walkspeed") + "5.0", L("info-jumpboost") + "3", L("info-checkpoints"), "\u00a7f-x:20 y:63 z:20 | x:21 y:64 z:21",
				L("info-blocks"), "\u00a7f-STONE(0)", "\u00a7f-GLASS(0)"), r(a, "info alpha"));
		err("info nope", "wrong-arena-name", "%arena", "nope");
		// A missing spawnpoint is answered under the normal title, not the error title.
		ok("spawn gone", "spawnisnotset", "%arena", "gone");
		ok("spawn alpha", "arena-spawn");
		assertEquals(g.getSpawnpoint(), a.getLocation());

		// The arena has to be DISABLED again before clearpoints succeeds.
		ok("toggle alpha", "arena-toggle", "%oldstatus", "WAITING", "%newstatus", "DISABLED");
		ok("clearpoints alpha", "arena-clearpoint");
		assertTrue(g.getCheckpoints().isEmpty());
	}

	@Test
	void saveLoadsBackAndDeleteRemoves() throws Exception {
		enable("arenas.yml", GONE);
		a.teleport(at(10, 64, 10, 90));
		// Setting a spawn on gone makes it loadable as well, so the reload has two arenas.
		for (String s : new String[] { "create alpha", "setspawn gone", "setspawn alpha", "setspeed alpha 5",
				"setjump alpha 2" })
			h.speedrun(a, s);
		select(20, 63, 20, 21, 64, 21);
		h.speedrun(a, "addpoint alpha");
		select(30, 63, 30, 31, 63, 31);
		h.speedrun(a, "addpoint alpha");
		a.setItemInHand(new ItemStack(Material.STONE));
		h.speedrun(a, "addblock alpha");
		h.speedrun(a, "toggle alpha");
		ok("save", "saved-arenas-to-file");

		// With no files given, this run loads only what the save wrote.
		enable();
		Game g = Utils.getArenaByName("alpha");
		assertEquals(GameStatus.WAITING, g.getStatus());
		// The typed speed of 5 comes back as 0.5f.
		assertEquals(0.5f, g.getWalkSpeed());
		assertEquals(2, g.getJumpBoost());
		assertEquals(at(10, 65, 10, 90), g.getSpawnpoint());
		assertEquals(2, g.getCheckpoints().size());
		assertEquals(at(20, 63, 20, 90), ((Checkpoint) g.getCheckpoints().get(0)).p1()); // as selected
		// The second checkpoint's high corner keeps yaw 0, like every p2.
		assertEquals(at(31, 63, 31, 0), ((Checkpoint) g.getCheckpoints().get(1)).p2());
		assertEquals(asList(new ItemStack(Material.STONE)), g.getCanWalkOn());

		// The arena goes back to DISABLED so that clearpoints is allowed.
		h.speedrun(a, "toggle alpha");
		ok("delete gone", "delete-arena", "%arena", "gone");
		// Deleting the same name twice gives the delete error on the second try.
		err("delete gone", "delete-error", "%arena", "gone");
		ok("clearpoints alpha", "arena-clearpoint");
		select(40, 63, 40, 41, 63, 41);
		h.speedrun(a, "addpoint alpha");
		h.speedrun(a, "save");
		enable();
		assertEquals(1, SpeedRun.areny.size()); // loading went on past the deleted name
		assertEquals(1, Utils.getArenaByName("alpha").getCheckpoints().size()); // a save and a load keep the checkpoint
	}

	@Test
	void lobbyAndMultipliers() throws Exception {
		enable("arenas.yml", GONE);
		// The lobby location is built here so that pitch is 10 rather than the 0 at() uses.
		a.teleport(new Location(h.world, 5.5, 70, -3.5, 90, 10));
		ok("setlobby", "setlobby");
		// Reading the file from disk shows the values were saved, not only set in memory.
		File f = new File(h.data, "config.yml");
		YamlConfiguration c = YamlConfiguration.loadConfiguration(f);
		assertEquals("world", c.getString("GameSpawn.world"));
		assertEquals(asList(5.5, 70.0, -3.5, 90.0, 10.0), asList(c.getDouble("GameSpawn.spawnpoint.x"), c.getDouble("GameSpawn.spawnpoint.y"),
				c.getDouble("GameSpawn.spawnpoint.z"), c.getDouble("GameSpawn.spawnpoint.yaw"), c.getDouble("GameSpawn.spawnpoint.pitch")));

		List<String> lines = new ArrayList<>(asList(L("title-name") + L("multiplier-1")));
		String[] v = { "playerExp", "1.0", "vipExp", "2.0", "playerMoney", "1.0", "vipMoney", "1.0" };
		for (int i = 0; i < 8; i += 2)
			lines.add(L("title-name") + L("multiplier-2").replace("%name", v[i]).replace("%value", v[i + 1]));
		// No multiplier has been changed yet, so the list shows the defaults for all four names.
		assertEquals(lines, r(a, "multiplier"));
		// The lowercase "vipmoney" matches and is reported in its stored spelling.
		ok("multiplier vipmoney 1.5", "multiplier-3", "%name", "vipMoney", "%value", "1.5");
		err("multiplier gold 2", "multiplier-4", "%name", "gold");
		err("multiplier vipExp x", "multiplier-5", "%value", "x");
		c = YamlConfiguration.loadConfiguration(f);
		assertEquals(1.5, c.getDouble("Multiplier.vipMoneyMultiplier"));
		// After the failed "x", the file still holds vipExp as 2.0.
		assertEquals(2.0, c.getDouble("Multiplier.vipExpMultiplier"));
	}

	@Test
	void joinLeaveBack() throws Exception {
		enable("arenas.yml", StartTest.ARENA);
		ItemStack diamond = new ItemStack(Material.DIAMOND);
		a.getInventory().setItem(0, diamond);
		// back with no game gives back-error3.
		err("back", "back-error3");
		ok("join", "arena-join");
		Game g = Utils.getArenaByName("alpha");
		assertNotNull(g.getPlayerObject(a));
		// Joining empties the inventory; leaving later puts the diamond back.
		assertNull(a.getInventory().getItem(0));
		// back while the game is still waiting gives back-error1.
		err("back", "back-error1");
		ok("leave", "game-leave");
		assertNull(g.getPlayerObject(a));
		assertEquals(diamond, a.getInventory().getItem(0));
		// leave outside any game gives the same back-error3 that back uses.
		err("leave", "back-error3");

		h.speedrun(a, "join");
		h.speedrun(a, "instantstart alpha");
		h.tick(110);
		assertEquals(GameStatus.STARTED, g.getStatus());
		a.teleport(at(0, 64, 0, 0));
		// A successful back sends nothing and puts the player at the arena spawn, (10, 65, 10)
		// facing 90.
		assertEquals(asList(), r(a, "back"));
		assertEquals(at(10, 65, 10, 90), a.getLocation());
		// a second join keeps the game items, and the next player can still join
		err("join", "arena-join-error1");
		// Slot 6 still holds the bed from the first join.
		assertEquals(Material.BED, a.getInventory().getItem(6).getType());
		CraftPlayer o = h.player("Owen", "speedrun.join");
		h.speedrun(o, "join");
		assertNotNull(g.getPlayerObject(o));

		// This run has BungeeCord turned on and the visibility item turned off.
		enable("config.yml", "BungeeCord:\n  BungeeCord: true\nItems:\n  VISIBLE:\n    enabled: false\n", "arenas.yml", StartTest.ARENA);
		h.speedrun(a, "join");
		o = h.player("Owen", "speedrun.join");
		h.speedrun(o, "join"); // with no visibility item, a second player still joins
		assertNotNull(Utils.getArenaByName("alpha").getPlayerObject(o));
		ok("leave", "game-leave");
		ByteArrayDataOutput out = ByteStreams.newDataOutput();
		out.writeUTF("Connect");
		out.writeUTF("lobby");
		assertEquals(1, a.pluginMessages.size());
		assertEquals("BungeeCord", a.pluginMessages.get(0)[0]);
		// Leaving sends exactly one message on the BungeeCord channel: the UTF strings "Connect"
		// and "lobby", byte for byte.
		assertArrayEquals(out.toByteArray(), (byte[]) a.pluginMessages.get(0)[1]);
	}

	@Test
	void runningGamesByHand() throws Exception {
		enable("arenas.yml", StartTest.ARENA);
		Game g = Utils.getArenaByName("alpha");
		err("forcestart nope", "wrong-arena-name", "%arena", "nope");
		ok("forcestart alpha", "arena-forcestart");
		assertEquals(GameStatus.STARTING, g.getStatus());
		// The forced countdown needs 400 ticks; an instant start needs 110.
		h.tick(400);
		assertEquals(GameStatus.STARTED, g.getStatus());
		ok("forcestop alpha", "arena-stop");
		assertEquals(GameStatus.WAITING, g.getStatus());
		ok("instantstart alpha", "arena-instant-start");
		assertEquals(GameStatus.STARTING, g.getStatus());
		h.tick(110);
		assertEquals(GameStatus.STARTED, g.getStatus());
		ok("adminmode", "adminmode");
		assertTrue(Game.adminMode.contains(a));
	}

	@Test
	void routing() throws Exception {
		enable("arenas.yml", GONE);
		List<String> help = new ArrayList<>();
		// An empty line with the help permission gets help1 to help24, in order, with no title.
		for (int i = 1; i <= 24; i++) help.add(L("help" + i));
		assertEquals(help, r(h.player("Helper", "speedrun.help"), ""));
		CraftPlayer p = h.player("Steve");
		// Without permission, both an empty line and a known subcommand get only the untitled
		// no-permissions text.
		assertEquals(asList(L("no-permissions")), r(p, ""));
		assertEquals(asList(L("no-permissions")), r(p, "create x"));
		// The refused create left no arena behind.
		assertNull(Utils.getArenaByName("x"));
		// An unknown subcommand gets the titled unknown-command reply even from a player with no
		// permissions.
		assertEquals(asList(L("title-name") + L("unknowncommand")), r(p, "fly"));
	}
}
