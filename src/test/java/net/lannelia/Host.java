package net.lannelia;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import com.sk89q.worldedit.bukkit.WorldEditPlugin;

import net.lannelia.game.Game;
import net.lannelia.speedrun.SpeedRun;
import net.milkbowl.vault.Vault;

import org.bukkit.craftbukkit.v1_8_R2.CraftServer;
import org.bukkit.craftbukkit.v1_8_R2.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R2.entity.CraftPlayer;
import org.bukkit.event.Event;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Test host: a fresh MariaDB database and the stand-in server with WorldEdit, Vault and Citizens, on which SpeedRun
 * is enabled as a server does it (its licence check then disables it). Tests call the jobs behind the check.
 */
public class Host {
	/**
	 * No database is named in the URL; statements name Host.DB themselves, so the database can be
	 * dropped and created from here.
	 */
	static final String URL = "jdbc:mysql://127.0.0.1:3306/";
	/** The test database; -Ddb=name gives another, so that test runs can go side by side. */
	public static final String DB = System.getProperty("db", "speedrun_test");

	public CraftServer server = new CraftServer();
	public CraftWorld world = server.addWorld("world");
	public PluginManager pm = server.getPluginManager();
	public WorldEditPlugin we;
	public Vault vault;
	public SpeedRun plugin;
	public File data;

	/** files: name, content pairs written into the data folder first (a partial config.yml is merged with the bundled one). */
	public Host(File dir, String... files) throws Exception {
		// Every Host starts from an empty database before the plug-in is loaded, so the plug-in
		// creates the tables afresh.
		sql("DROP DATABASE IF EXISTS " + DB, "CREATE DATABASE " + DB);
		data = new File(dir, "SpeedRun");
		data.mkdirs();
		// This is written before the test's files, so a test may replace sql.yml with its own.
		write("sql.yml", "sql:\n  host: 127.0.0.1\n  port: 3306\n  user: root\n  pass: ''\n  data: " + DB + "\n  pref: sr_\n");
		for (int i = 0; i < files.length; i += 2) write(files[i], files[i + 1]);
		// WorldEdit, Vault and Citizens are enabled before SpeedRun so its hooks find them on
		// enable.
		pm.enablePlugin(we = server.addPlugin("WorldEdit", new WorldEditPlugin(), new File(dir, "WorldEdit")));
		pm.enablePlugin(vault = server.addPlugin("Vault", new Vault(), new File(dir, "Vault")));
		// Citizens is a bare JavaPlugin; only its presence under that name is given.
		pm.enablePlugin(server.addPlugin("Citizens", new JavaPlugin(), new File(dir, "Citizens")));
		plugin = (SpeedRun) server.loadPlugin(data);
		// A server loads the plug-in's classes afresh: no Game of an earlier test may stand in Game.plugin.
		Field game = Game.class.getDeclaredField("plugin");
		game.setAccessible(true);
		game.set(null, null);
		pm.enablePlugin(plugin);
	}

	public void write(String name, String content) throws Exception {
		Files.write(new File(data, name).toPath(), content.getBytes(StandardCharsets.UTF_8));
	}

	/** A player online with the given permission nodes. */
	public CraftPlayer player(String name, String... nodes) {
		CraftPlayer p = server.addPlayer(name);
		for (String node : nodes) p.permissions.add(node);
		return p;
	}

	/** "/speedrun line" through the executor that onEnable set. */
	public void speedrun(CraftPlayer p, String line) {
		// An empty line gives no arguments; "".split(" ") would give one empty argument.
		String[] args = line.isEmpty() ? new String[0] : line.split(" ");
		plugin.getCommand("speedrun").getExecutor().onCommand(p, plugin.getCommand("speedrun"), "speedrun", args);
	}

	/** The event delivered to the listeners onEnable built. */
	public <T extends Event> T fire(T event) {
		return pm.deliver(event, pm.getListeners(plugin));
	}

	public void tick(int ticks) {
		server.getScheduler().tick(ticks);
	}

	/** Runs statements on the server, then returns the first int of the last one's result, if any (-1 for none). */
	public static int sql(String... statements) throws Exception {
		// Each call opens a fresh connection as root without a password and closes it again.
		try (Connection c = DriverManager.getConnection(URL, "root", ""); Statement s = c.createStatement()) {
			int value = -1;
			for (String q : statements) {
				// Statements with no result set, such as updates and DDL, leave value as it was.
				if (s.execute(q)) {
					ResultSet r = s.getResultSet();
					// An empty result gives -1; SQL NULL in the first column gives 0, as getInt
					// does.
					value = r.next() ? r.getInt(1) : -1;
				}
			}
			return value;
		}
	}
}
