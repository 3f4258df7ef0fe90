/*
 * Static helpers used across the plugin. They read a player's coins and exp from the prefixed
 * users table and credit coins to it. They move a player to another server by BungeeCord plugin
 * message. They look up and remove games in the shared SpeedRun.areny list. They map between
 * levels and exp on a piecewise curve, and they play sounds and set item durability. The
 * constructor stores the plugin in a static field that removeArena reads, so an instance must be
 * built before removeArena runs.
 */
package net.lannelia.utils;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import net.lannelia.game.Game;
import net.lannelia.speedrun.SpeedRun;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

@SuppressWarnings("deprecation")
public class Utils {
	
	private static SpeedRun plugin;
	
	public Utils(SpeedRun plugin) {
		Utils.plugin=plugin;
	}
	
	public static int getUserMoney(Player player) {
		// The table name is the configured prefix plus "users". An unknown player yields 0, as
		// does an SQL error. Closing the statement closes its rows too.
		try (PreparedStatement pstmt = SpeedRun.sql.getConnection().prepareStatement("SELECT coins FROM " + SpeedRun.sql.getTablePrefix() + "users" + " WHERE playername=?;")) {
			pstmt.setString(1, player.getName());
			ResultSet resultSet = pstmt.executeQuery();
			int coins = 0;
			if (resultSet.next()) {
				coins = resultSet.getInt("coins");
			}
			return coins;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	/**
	 * Works as getUserMoney does, on the exp column, with the same 0 for a missing row or an SQL
	 * error.
	 */
	public static int getUserExp(Player player) {
		try (PreparedStatement pstmt = SpeedRun.sql.getConnection().prepareStatement("SELECT exp FROM " + SpeedRun.sql.getTablePrefix() + "users" + " WHERE playername=?;")) {
			pstmt.setString(1, player.getName());
			ResultSet resultSet = pstmt.executeQuery();
			int exp = 0;
			if (resultSet.next()) {
				exp = resultSet.getInt("exp");
			}
			return exp;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return 0;
	}

	public static void addUserMoney(Player player, int coins) {
		// Zero or negative amounts are ignored. If no row matches the player's name, the update
		// changes nothing.
		if(coins>0) {
		String sql = "UPDATE " + SpeedRun.sql.getTablePrefix() + "users" + " SET coins=coins+? WHERE playername=?;";
		try (PreparedStatement pstmt = SpeedRun.sql.getConnection().prepareStatement(sql)) {
			pstmt.setInt(1, coins);
			pstmt.setString(2, player.getName());
			pstmt.execute();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		}
	}

	/* connect To Server */
	public static void connectToServer(Player player, String server) {
		ByteArrayDataOutput out = ByteStreams.newDataOutput();
		// BungeeCord reads a "Connect" subchannel followed by the target server name, both written
		// as UTF strings on the "BungeeCord" channel.
		out.writeUTF("Connect");
		out.writeUTF(server);
		player.sendPluginMessage(SpeedRun.instance, "BungeeCord", out.toByteArray());
	}


	/* getArenaByName */
	public static Game getArenaByName(String arena) {
		// Names are matched case-insensitively, and the first match wins.
		for (int i = 0; i < SpeedRun.areny.size(); i++) {
			if (SpeedRun.areny.get(i).getName().equalsIgnoreCase(arena)) {
				return SpeedRun.areny.get(i);
			}
		}
		return null;
	}

	
	/* getArenaByPlayer */
	public static Game getArenaByPlayer(Player player) {
		// Returns the first game whose getPlayerObject finds the player, or null when the player
		// is in none.
		for (Game arena : SpeedRun.areny) {
			if (arena.getPlayerObject(player) != null) {
				return arena;
			}
		}
		return null;
	}
	
	/* removeArena */
	public static void removeArena(Game arena) {
		// The game is ended before its config entry is removed and it is dropped from the list.
		arena.initEnding();
		plugin.getArenaConfig().getYaml().set(arena.getName(), null);
		SpeedRun.areny.remove(arena);
	}
	
	
	/**
	 * Returns the exp threshold of a level. For example, level 5 gives (5*3)^2 = 225, level 10
	 * gives 450 - 205 + 500 = 745, and level 20 gives 3000 - 2010 = 990.
	 */
	public static int getExpForLevel(int level) {
		if(level<10) {
			return Math.round(Math.round(Math.pow(level*3, 2)));
		}else if(level>=10&&level<20){
			return Math.round(Math.round(4.5 * Math.pow(level, 2) - 20.5 * level)+500);
		}else if(level>=20&&level<40) {
			return Math.round(Math.round(7.5 * Math.pow(level, 2) - 100.5 * level));
		}else {
			return Math.round(Math.round(10.5 * Math.pow(level, 2) - 2.5 * level)-9000);
		}
		
	}
	
	public static int getLevelFromExp(int exp) {
		// Counts up from 1 while exp still reaches the current level's threshold. It returns the
		// first level whose threshold exp falls short of. For example, exp 300 passes 9, 36, 81,
		// 144 and 225, then stops at level 6 (324). Exp below 9 returns 1.
		int lvl=1;
		while((exp - getExpForLevel(lvl))>=0) {
			lvl++;
		}
		return lvl;
	}
	
	/**
	 * The distance between exp and the threshold of the level getLevelFromExp returns, which is
	 * the exp that reaches the next level.
	 */
	public static int getExpForNextLevel(int exp) {
		int lvl = getLevelFromExp(exp);
		// Continuing the same example, exp 300 gives level 6 and |300 - 324| = 24.
		return Math.abs(Math.round(exp-getExpForLevel(lvl)));
	}
	
	public static void broadcastSound(Sound sound) {
		for(Player p : Bukkit.getOnlinePlayers()) {
			// Plays at each player's own location, with volume and pitch 1.
			p.playSound(p.getLocation(), sound, 1f, 1f);
		}
	}
	
	public static void setDurability(Inventory inv, Material material, int durability) {
		// Empty slots come back as null and are skipped. The int is cast to short before it is
		// set.
		for(ItemStack item : inv) {
			if(item!=null) {
				if(item.getType().equals(material)) {
					item.setDurability((short) durability);
				}
			}
		}
	}
	
}
