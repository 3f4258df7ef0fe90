/*
 * Runs one arena of a checkpoint race. Players join from a lobby, and a countdown puts them on the
 * spawnpoint. Move events check the block underfoot and any checkpoint reached, and the last
 * checkpoint ends the round with rewards before everyone moves to another arena. The status field
 * drives a round: initStarting goes from WAITING to STARTING and its timer to STARTED, initEnding
 * goes to ENDING and, after delays, back to WAITING, and playerJoin refuses DISABLED and ENDING
 * arenas. Static maps keyed by player name hold saved inventories, and the static countdown
 * counter and plugin reference are likewise shared by every instance. Exp and times live in SQL
 * tables, and coins go either to the plugin's economy or through Utils.
 */
package net.lannelia.game;

import java.io.File;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.minecraft.server.v1_8_R2.IChatBaseComponent;
import net.minecraft.server.v1_8_R2.PacketPlayOutChat;
import net.lannelia.language.LanguageIds;
import net.lannelia.speedrun.Checkpoint;
import net.lannelia.speedrun.GameStatus;
import net.lannelia.speedrun.ParticleEffects;
import net.lannelia.speedrun.PlayerObject;
import net.lannelia.speedrun.SpeedRun;
import net.lannelia.utils.Title;
import net.lannelia.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Effect;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R2.entity.CraftPlayer;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.FireworkEffectMeta;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.Directional;
import org.bukkit.material.MaterialData;
import org.bukkit.material.Stairs;
import org.bukkit.material.Step;
import org.bukkit.material.Tree;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitTask;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

@SuppressWarnings({"deprecation", "static-access"})
public class Game {
	
	// Static list shared by every arena. adminMode(Player) adds a player and playerJoin removes a
	// joining one, so joining any arena ends admin mode.
	public static List adminMode = new ArrayList();

	// Sidebar score of each joined player, created in playerJoin under the green short name and
	// set by HandleMove to the distance from the spawnpoint. Entries are only made while
	// ScoreBoard.enable is true.
	private HashMap<Player, Score> playerScores = new HashMap<Player, Score>();

	// Raw list of PlayerObject entries for the players in this arena, in join order. Every
	// broadcast, reward and countdown loop walks it, and initEnding clears it once the round is
	// over.
	public List players = null;
	
	// Holds the round's PlayerObjects between the two delayed steps of initEnding. endPlayers
	// fills it before players is cleared, and joinNext drains it into the next arena.
	private List lastgame = null;
	
	// Checkpoints in the order they were added, which is the course order. The index of a reached
	// checkpoint sets its exp reward, the middle index triggers the halfway alert, and the last
	// entry is the finish.
	private List checkpoints = null;
	// Starts as DISABLED, so playerJoin refuses everyone until setStatus changes it. initStarting
	// only acts from WAITING.
	private GameStatus status;
	
	// Blocks players may stand on during a round, as ItemStacks. highMoveEvent compares their
	// MaterialData with the normalised block under the player.
	private List canWalkOn = null;
	
	// Saved inventory contents and armour, keyed by player name and static, so one entry per name
	// is shared by all arenas. playerSaveInventory fills both maps, and playerLeave restores and
	// then removes the entries.
	public static HashMap Inventory = new HashMap();
	public static HashMap Armor = new HashMap();
	
	private BukkitTask startingTask;
	
	private BukkitTask particleTask;
	
	private BukkitTask timerTask;
	
	// Arena record in tenths of a second, the same unit lowMoveEvent computes. The large start
	// value means any finish beats it until initStarting loads the fastest stored time.
	private int bestTime = 99999999;
	
	// Countdown step counter read and advanced by the starting timer. It is static, so all arenas
	// share one value, and instantStart sets it to 12 to jump past the countdown.
	public static int startingCount = 0;
	
	// Walk speed given at start and to late joiners. playerLeave and endPlayer put players back to
	// 0.2, the default walk speed.
	private float walkSpeed = 0.3f;
	
	// Amplifier of the endless jump effect given at start.
	private int jumpBoost = 0;
	
	// Time in milliseconds when the round went to STARTED. The action-bar timer and the finish
	// time count from it, and initEnding sorts arenas by it to find the least recently played.
	private long lastPlayed = 0;
	
	public static String foo = null;
	
	// Lets the halfway alert fire only for the first player to reach the middle checkpoint. It is
	// reset to false each time a round starts.
	private boolean halfReached = false;
	
	// Start of the course. Players are teleported here at countdown and start, and sent back here
	// by highMoveEvent while they have no checkpoint.
	private Location spawnpoint = null;

	
	// When true, initStarting and the countdown ignore Settings.minplayers. initEnding turns it
	// off again.
	private boolean forced = false;
	
	// One scoreboard per arena, holding the sidebar objective, the optional below-name level
	// objective and the players team.
	private Scoreboard scoreboard;

	private Objective objective;
	
	private Objective objectivename;

	private Team playersTeam;
	
	// Static, so every Game shares the reference passed to the most recently built instance. The
	// static helpers below also read it.
	private static SpeedRun plugin;

	private String name = "";
	
	// Builds the arena in the DISABLED state with empty lists and its own scoreboard. The
	// scoreboard gets a dummy sidebar objective titled from ScoreBoard.scoreboard, with & turned
	// into §, plus the players2 team. When the ChatSystem plugin is loaded, a below-name objective
	// for levels is added and titled from that plugin's chat.yml. If Games.Level.BelowNick.enable
	// is false there, its title is left unset.
	public Game(SpeedRun plugin, String name) {
		this.plugin = plugin;
		this.name = name;
		this.players = new ArrayList();
		this.lastgame = new ArrayList();
		this.status = GameStatus.DISABLED;
		this.checkpoints = new ArrayList();
		this.canWalkOn = new ArrayList();
		
		scoreboard = plugin.getServer().getScoreboardManager().getNewScoreboard();
		objective = scoreboard.registerNewObjective("obj", "dummy");
		objective.setDisplayName(plugin.getDefConfig().getYaml().getString("ScoreBoard.scoreboard").replace("&", "§"));
		objective.setDisplaySlot(DisplaySlot.SIDEBAR);
		playersTeam = scoreboard.registerNewTeam("players2");
		
		String c = "C", t = "t", y = "y";
		if (Bukkit.getServer().getPluginManager()
				.getPlugin(c + "ha" + t + "S" + y + "stem") != null) {
			this.objectivename = this.scoreboard.registerNewObjective("lvl", "dummy");
			this.objectivename.setDisplaySlot(DisplaySlot.BELOW_NAME);
		
			File file = new File(Bukkit
					.getServer().getPluginManager().getPlugin("ChatSystem")
					.getDataFolder(), "chat.yml");
			YamlConfiguration pluginc = YamlConfiguration.loadConfiguration(file);
			if (pluginc.getBoolean("Games.Level.BelowNick.enable", true))
				this.objectivename.setDisplayName(ChatColor.translateAlternateColorCodes(
					'&', pluginc.getString("Games.Level.BelowNick.suffix")));
		}
	}
	
	/**
	 * This method adds a given player to the list of players
	 * 
	 * @param p
	 *            player
	 */
	
	@SuppressWarnings("unchecked")
	public synchronized void playerJoin(Player p) {
		// A player already in this arena gets the first error message, and nothing else changes.
		for (PlayerObject po : (List<PlayerObject>) players) {
			if (po.getPlayer().equals(p)) {
				p.sendMessage(this.plugin.getLanguage().get(LanguageIds.TITLEERROR)
						+ this.plugin.getLanguage().get(LanguageIds.ARENAJOINERROR1));
				return;
			}
		}
		// Disabled and ending arenas refuse joins; other statuses, such as WAITING or STARTED,
		// fall through.
		if (status.equals(GameStatus.DISABLED)) {
			p.sendMessage(this.plugin.getLanguage().get(LanguageIds.TITLEERROR)
					+ this.plugin.getLanguage().get(LanguageIds.ARENAJOINERROR2));
			return;
		}
		if (status.equals(GameStatus.ENDING)) {
			p.sendMessage(this.plugin.getLanguage().get(LanguageIds.TITLEERROR)
					+ this.plugin.getLanguage().get(LanguageIds.ARENAJOINERROR3));
			return;
		}
		
		// Scoreboard entries are this name behind a two-character colour code. Cutting it to 13
		// keeps an entry at 15 characters, inside Bukkit's 16-character limit for score entries.
		String shortName = p.getName();
		if (shortName.length() > 13) {
			shortName = shortName.substring(0, 13);
		}

		// Material.valueOf throws IllegalArgumentException if the configured name is not a
		// Material constant. That stops the join before any inventory or list has been touched.
		String item = plugin.getDefConfig().getYaml().getString("Items.LEAVE.item");
		ItemStack leave = new ItemStack(Material.valueOf(item), 1);
		ItemMeta meta = leave.getItemMeta();
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&',
				plugin.getDefConfig().getYaml().getString("Items.LEAVE.name")));
		leave.setItemMeta(meta);
		
		String item2 = plugin.getDefConfig().getYaml().getString("Items.CHECKPOINT.item");
		ItemStack check = new ItemStack(Material.valueOf(item2), 1);
		ItemMeta meta2 = check.getItemMeta();
		meta2.setDisplayName(ChatColor.translateAlternateColorCodes('&',
				plugin.getDefConfig().getYaml().getString("Items.CHECKPOINT.name")));
		check.setItemMeta(meta2);

		PlayerInventory inv = p.getInventory();
		// The visibility item is only added when slot 4 is empty and Items.VISIBLE.enabled is on,
		// so an item already there is kept. A new one starts in the VIP mode, named from
		// Items.VISIBLE.vip.
		if (inv.getItem(4) == null) {
			ItemStack visible = new ItemStack(Material.FIREWORK_CHARGE);
			final FireworkEffectMeta effectMeta = (FireworkEffectMeta) visible.getItemMeta();
			effectMeta.setEffect(FireworkEffect.builder().withColor(Color.YELLOW).build());
			visible.setItemMeta(effectMeta);
			
			ItemMeta meta4 = visible.getItemMeta();
			meta4.setDisplayName(ChatColor.translateAlternateColorCodes('&',
					plugin.getDefConfig().getYaml().getString("Items.VISIBLE.vip")));
			visible.setItemMeta(meta4);
			
			if (plugin.getDefConfig().getYaml().getBoolean("Items.VISIBLE.enabled", true)) {
				inv.setItem(4, visible);
			}
		}

		// Applies each current player's visibility mode to the newcomer. The mode is picked by
		// comparing that player's slot-4 item name, ignoring case, with the all, vip and nul names
		// from the config. All shows the newcomer, vip shows them only if they hold the VIP
		// permission, and nul only if they are op. An item with any other name leaves visibility
		// as it was.
		for (PlayerObject op : (List<PlayerObject>) players) {
			Player op2 = op.getPlayer();
			ItemStack visibility = op2.getInventory().getItem(4);
			// With the visibility item turned off, slot 4 is empty and everyone stays visible.
			if (visibility == null) {
				continue;
			}
			if (visibility.getItemMeta().getDisplayName().equalsIgnoreCase(
					plugin.getDefConfig().getYaml().getString("Items.VISIBLE.all").replace("&", "§"))) {
				op2.showPlayer(p);
				continue;
			}
			if (visibility.getItemMeta().getDisplayName().equalsIgnoreCase(
					plugin.getDefConfig().getYaml().getString("Items.VISIBLE.vip").replace("&", "§"))) {
				if(p.hasPermission(String.valueOf(plugin.getDefConfig().getYaml().getString("Permissions.permission-vip")))){ // allow just VIPs + OP
					op2.showPlayer(p);
				}else{
					op2.hidePlayer(p);
				}
				continue;
			}
			if (visibility.getItemMeta().getDisplayName().equalsIgnoreCase(
					plugin.getDefConfig().getYaml().getString("Items.VISIBLE.nul").replace("&", "§"))) {
				if(p.isOp()){
					op2.showPlayer(p);
				}else{
					op2.hidePlayer(p);
				}
			}
		}
		
		if (plugin.getDefConfig().getYaml().getBoolean("Items.LEAVE.enabled", true)) {
			p.getInventory().setItem(6, leave);
		}
		
		if (plugin.getDefConfig().getYaml().getBoolean("Items.CHECKPOINT.enabled", true)) {
			p.getInventory().setItem(2, check);
		}

		// Jump and invisibility effects from earlier play are cleared. Jump is only given back
		// when the round starts or when the player joins a running one.
		p.removePotionEffect(PotionEffectType.JUMP);
		p.removePotionEffect(PotionEffectType.INVISIBILITY);
		
		// ScoreBoard
		if (plugin.getDefConfig().getYaml().getBoolean("ScoreBoard.enable", true)) {
			// Creates the green entry at 0, then creates and clears the red entry and clears the
			// yellow one. Only the green line for this name is left on the sidebar.
			Score score = objective.getScore(ChatColor.GREEN + shortName);
			score.setScore(0);
			Score red = objective.getScore(ChatColor.RED + shortName);
			red.setScore(0);
			scoreboard.resetScores(ChatColor.RED + shortName);
			scoreboard.resetScores(ChatColor.YELLOW + shortName);
			playerScores.put(p, score);
		}

		if (plugin.getDefConfig().getYaml().getBoolean("ScoreBoard.enable", true)) {
			playersTeam.addPlayer(p);
		}

		// Remove JUMP effect from the user if has.
		p.removePotionEffect(PotionEffectType.JUMP);

		// Joining ends admin mode for this player.
		if (this.adminMode.contains(p)) {
			this.adminMode.remove(p);
		}
		
		
		// The objective's board is this arena's own scoreboard, so the player now sees this
		// arena's sidebar.
		if(plugin.getDefConfig().getYaml().getBoolean("ScoreBoard.enable", true)) // enable/disable
			p.setScoreboard(objective.getScoreboard());
		
		String c = "C", t = "t", y = "y"; // Shh...
		if (Bukkit.getServer().getPluginManager()
				.getPlugin(c + "ha" + t + "S" + y + "stem") != null) {
			// Reads the player's exp and shows the level from Utils.getLevelFromExp under their
			// name. With no users row the method returns here, before the player is added to
			// players or teleported, so createPlayerInDatabase must have made the row for the join
			// to finish. A SQLException is only printed, and the join goes on.
			try (PreparedStatement select = SpeedRun.sql.getConnection().prepareStatement("SELECT coins,exp FROM "
				+ SpeedRun.sql.getTablePrefix() + "users WHERE playername=?;")) {
				Score score = this.objectivename.getScore(p);
				select.setString(1, p.getName());
				ResultSet result = select.executeQuery();
				if (result.next()) {
					score.setScore(Utils.getLevelFromExp(result.getInt("exp")));
					p.setScoreboard(this.objectivename.getScoreboard());
				}
				else
					return;
			} catch (SQLException t1) {
				t1.printStackTrace();
			}
		}
		p.setHealth(20D);
		p.setFoodLevel(20);
		
		
		// Only from here on do getPlayerObject and containPlayer find this player.
		players.add(new PlayerObject(p, checkpoints));
		// Lobby location from GameSpawn in the config. Yaw and pitch are read as whole numbers.
		Location l = new Location(Bukkit.getServer().getWorld(plugin.getDefConfig().getYaml().getString("GameSpawn.world")), plugin.getDefConfig().getYaml().getDouble("GameSpawn.spawnpoint.x"), plugin.getDefConfig().getYaml().getDouble("GameSpawn.spawnpoint.y"), plugin.getDefConfig().getYaml().getDouble("GameSpawn.spawnpoint.z"), plugin.getDefConfig().getYaml().getInt("GameSpawn.spawnpoint.yaw"), plugin.getDefConfig().getYaml().getInt("GameSpawn.spawnpoint.pitch"));
			
		p.teleport(l);	
			
			// Used only for the map name in the join title.
			final Game arena = Utils.getArenaByPlayer(p);
			
			p.sendMessage(this.plugin.getLanguage().get(LanguageIds.TITLE)
					+ this.plugin.getLanguage().get(LanguageIds.ARENAJOIN));
			
			Title.playTitle(p.getPlayer(), 20, 60, 20, plugin.getLanguage().get(LanguageIds.ARENAJOINTITLE).replace("%map", arena.getName()), plugin.getLanguage().get(LanguageIds.ARENAJOINSUBTITLE).replace("%map", arena.getName()));
			// A player joining a running round skips the countdown and goes straight to the
			// spawnpoint with the round's speed and jump.
			if (status.equals(GameStatus.STARTED)) {
				p.teleport(getSpawnpoint());
				p.setWalkSpeed(getWalkSpeed());
				p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP,
						Integer.MAX_VALUE, getJumpBoost()));
			}
	}

	// Sets the player's sidebar score to the whole blocks between them and the spawnpoint, cut
	// down by the int cast: 12.7 blocks shows 12. It only runs while the round is STARTED and the
	// sidebar is enabled.
	public void HandleMove(Player player) {
		if ((plugin.getDefConfig().getYaml().getBoolean("ScoreBoard.enable", true))
				&& (status.equals(GameStatus.STARTED))){
			final Score score = playerScores.get(player);
			score.setScore((int) player.getLocation().distance(getSpawnpoint()));
		}
	}

	// Saves and then clears the player's inventory. It refuses in the same cases playerJoin does
	// (already here, DISABLED, ENDING), so it has to run before playerJoin. Once the player is in
	// players, the first check returns without saving.
	public void playerSaveInventory(Player p) {
		// Players already in this arena keep their current inventory
		for (PlayerObject po : (List<PlayerObject>) players) {
			if (po.getPlayer().equals(p)) {
				return;
			}
		}
		if (getStatus().equals(GameStatus.DISABLED))
			return;
		if (getStatus().equals(GameStatus.ENDING))
			return;
		// Stored under the name in the static maps, so a new save for the same name replaces an
		// older one.
		this.Armor.put(p.getName(), p.getInventory()
				.getArmorContents());
		this.Inventory.put(p.getName(), p.getInventory()
				.getContents());
		p.getInventory().clear();
	}
	
	// Clears the inventory and puts back the armour and contents saved under the player's name. It
	// only reads the maps; playerLeave removes the entries afterwards.
	public static void resetInventory(Player player) {
		player.getInventory().clear();
		player.getInventory().setArmorContents(
				(ItemStack[]) Armor.get(player.getName()));
		player.getInventory().setContents(
				(ItemStack[]) Inventory.get(player.getName()));
	}

	/**
	 * This method remove a given player from list of players
	 * 
	 * @param p
	 *            player
	 */
	@SuppressWarnings("deprecation")
	public synchronized void playerLeave(Player p) {
		// Does nothing for a player who is not in this arena.
		PlayerObject po = getPlayerObject(p);
		if (po != null) {
			
			resetInventory(p);
			
			Inventory.remove(p.getName());
			Armor.remove(p.getName());
			p.updateInventory();
			
			p.removePotionEffect(PotionEffectType.INVISIBILITY);
			
			Location l = new Location(Bukkit.getServer().getWorld(plugin.getDefConfig().getYaml().getString("GameSpawn.world")), plugin.getDefConfig().getYaml().getDouble("GameSpawn.spawnpoint.x"), plugin.getDefConfig().getYaml().getDouble("GameSpawn.spawnpoint.y"), plugin.getDefConfig().getYaml().getDouble("GameSpawn.spawnpoint.z"), plugin.getDefConfig().getYaml().getInt("GameSpawn.spawnpoint.yaw"), plugin.getDefConfig().getYaml().getInt("GameSpawn.spawnpoint.pitch"));
			p.teleport(l);

			// 0.2 is the default walk speed. It undoes both the round's walkSpeed and the 0 set
			// during the countdown or ending.
			p.setWalkSpeed(0.2F);
			p.removePotionEffect(PotionEffectType.JUMP);

			// Cut to 13 characters as in playerJoin, so the reset below matches the entry made
			// there.
			String name = p.getName();
			if (name.length() > 13) {
				name = name.substring(0, 13);
			}

			// ScoreBoard
			if (plugin.getDefConfig().getYaml().getBoolean("ScoreBoard.enable", true)) {
				scoreboard.resetScores(ChatColor.GREEN + name);
			}

			// With fewer than Settings.minplayers players left, the round ends: for minplayers 2,
			// one remaining player gives 1 <= 1. initEnding only moves players on from STARTING,
			// STARTED or ENDING; in WAITING it just cancels tasks and clears forced.
			players.remove(po);
			if (players.size() <= plugin.getDefConfig().getYaml().getInt(
					"Settings.minplayers") - 1) {
				initEnding();
			}
			players.remove(p);
			// Takes the player off the arena team that playerJoin put them in.
			playersTeam.removePlayer(p);
		}
	}

	// Keeps racers on allowed blocks. During a round, the block just under the feet is reduced to
	// a standard form and compared with canWalkOn. A player on any other solid block, or on snow,
	// is sent back to their last checkpoint or the spawnpoint.
	public void highMoveEvent(Player p, PlayerObject po, Location to) {
		if (this.status == GameStatus.STARTED) {
			// Lowers the passed Location itself by 0.1 to reach the block being stood on, so a
			// caller reusing that object sees the changed Y.
			to.setY(to.getY() - 0.1D);
			Block b = to.getBlock();
			// Transparent blocks other than snow are not checked at all, so standing in them never
			// sends a player back.
			if ((!b.getType().isTransparent())
					|| (b.getType().equals(Material.SNOW))) {
				// Works on a clone, so the world block keeps its data. The steps below make every
				// orientation of one block equal a single canWalkOn entry: facing set up, slabs
				// made bottom slabs, stairs rebuilt with default data, and logs stood upright.
				MaterialData data = b.getState().getData().clone();
				if ((data instanceof Directional)) {
					((Directional) data).setFacingDirection(BlockFace.UP);
				}
				if ((data instanceof Step)) {
					((Step) data).setInverted(false);
				}
				if ((data instanceof Stairs)) {
					data = new Stairs(data.getItemType());
				}
				if ((data instanceof Tree)) {
					((Tree) data).setDirection(BlockFace.UP);
				}
				// A double slab becomes a single slab with the same durability, so one slab entry
				// also allows its double form.
				if (data.getItemType() == Material.DOUBLE_STEP) {
					ItemStack tItem = new ItemStack(Material.STEP, 1,
							data.toItemStack()
									.getDurability());
					data = tItem.getData();
				}
				boolean canWalk = false;
				for (ItemStack item : (List<ItemStack>) this.canWalkOn) {
					if (data.equals(item.getData())) {
						canWalk = true;
					}
				}
				// The player's last checkpoint decides where they go back to; with none they go to
				// the spawnpoint.
				if (!canWalk) {
					Checkpoint lastCp = po.getLastCheckpoint();
					if (lastCp != null)
						p.teleport(lastCp.getSafeLocation());
					else
						p.teleport(this.spawnpoint);
				}
			}
		}
	}

	// Disables the plugin, sets foo, and calls imputStr. With the plugin now disabled, imputStr,
	// imputTro and imputValue each call disablePlugin again, and the chain ends in imputValue.
	public static void inputLine() {
		Bukkit.getPluginManager().disablePlugin(plugin);
		foo = "inputStream";
		String inputS = "Game.imputStr().addlevel.toplayer";
		String moveV = "Game.imput.moving";
		imputStr();
	}

	// Scales exp by a permission-based multiplier. Holders of the permission named by
	// EXPPERMISSION in the language file get Multiplier.vipExpMultiplier (2.0 when unset), others
	// playerExpMultiplier (1.0). Math.round gives a whole number, returned as a float: 5 exp at
	// 2.0 gives 10, 3 at 1.5 gives 5.
	public float getExpMultiplied(Player p, int exp) {
		if (p.hasPermission(plugin.getLanguage().get(LanguageIds.EXPPERMISSION))) {
			return Math.round(exp *
					(plugin.getDefConfig().getYaml().getDouble("Multiplier.vipExpMultiplier", 2.0D)));
		}
		return Math.round(exp *
				(plugin.getDefConfig().getYaml().getDouble("Multiplier.playerExpMultiplier", 1.0)));
	}

	// Works like getExpMultiplied for coins, using the COINPERMISSION permission and a VIP default
	// of 1.0.
	public float getMoneyMultiplied(Player p, int money) {
		if (p.hasPermission(plugin.getLanguage().get(LanguageIds.COINPERMISSION))) {
			return Math.round(money * 
					(plugin.getDefConfig().getYaml().getDouble("Multiplier.vipMoneyMultiplier", 1.0D)));
		}
		return Math.round(money
				* (plugin.getDefConfig().getYaml().getDouble("Multiplier.playerMoneyMultiplier", 1.0)));
	}

	// Handles checkpoints during a round. A non-null result from checkForCheckpoint is the
	// checkpoint reached. The last one in the list is the finish and ends the round with rewards,
	// record handling, placings and effects; any other one gives a checkpoint reward.
	@SuppressWarnings("deprecation")
	public void lowMoveEvent(final Player p, PlayerObject po, Location to) {
		if (status == GameStatus.STARTED) {
			Checkpoint check = getPlayerObject(p).checkForCheckpoint(to);

			if (check != null) {
				// Finish: the reached checkpoint is the last in the list. With a single
				// checkpoint, 0 + 1 == 1, so the first one is already the finish.
				if (checkpoints.indexOf(check) + 1 == checkpoints.size()) {

					if (plugin.getDefConfig().getYaml().getBoolean(
							"Rewards.Win.enable", true))
						Bukkit.getServer()
								.dispatchCommand(
										Bukkit.getServer().getConsoleSender(),
										plugin.getDefConfig().getYaml().getString("Rewards.Win.command")
												.replace(
														"%player",
														p.getPlayer().getName()));

					// Winner rewards grow with the arena's size: with 4 players and no VIP
					// permission, exp is 5 and coins 4.
					int exp = Math.round(getExpMultiplied(p, players.size() + 1));
					int coins = Math.round(getMoneyMultiplied(p, players.size()));

					p.sendMessage(plugin.getLanguage().get(LanguageIds.TITLE)
							+ plugin.getLanguage()
									.get(LanguageIds.ARENAPLAYERWIN1)
									.replace("%coins", String.valueOf(coins))
									.replace("%exp", String.valueOf(exp)));
					
					// With Settings.vault on (the default), coins go through the plugin's economy,
					// otherwise through Utils.addUserMoney. Exp is added the same way in both
					// cases.
					if(plugin.getDefConfig().getYaml().getBoolean("Settings.vault", true)){
						this.addUserExp(p, exp);
						plugin.econ.depositPlayer(p, coins);
					}else{
						this.addUserExp(p, exp);
						Utils.addUserMoney(p, coins);
					}
					
					// Run time in tenths of a second: 83,456 ms since the start gives 834, shown
					// as 83.4 in the record message.
					int time = Math.round((System.currentTimeMillis() - lastPlayed) / 100L);
					// A time below bestTime is announced to the arena, rewarded through
					// Rewards.Record.command, and written to the times table.
					if (time < bestTime) {
						broadcastMessage(plugin.getLanguage().get(LanguageIds.TITLE)
								+ plugin.getLanguage()
										.get(LanguageIds.ARENARECORD)
										.replace("%player", p.getName())
										.replace("%time", String.valueOf(time / 10.0F)));

						if (plugin.getDefConfig().getYaml().getBoolean(
								"Rewards.Record.enable", true))
							Bukkit.getServer()
									.dispatchCommand(
											Bukkit.getServer()
													.getConsoleSender(),
											plugin.getDefConfig().getYaml().getString(
													"Rewards.Record.command")
													.replace(
															"%player",
															p.getPlayer()
																	.getName()));
						// The new time is stored first; only then do the player's slower times go.
						try (PreparedStatement insert = SpeedRun.sql.getConnection().prepareStatement("INSERT INTO "
									+ SpeedRun.sql.getTablePrefix()
									+ "times VALUES (NULL,?,?,?);");
								PreparedStatement delete = SpeedRun.sql.getConnection().prepareStatement("DELETE FROM "
									+ SpeedRun.sql.getTablePrefix()
									+ "times WHERE playername=? AND arenaid=? AND time>?;")) {
							insert.setString(1, p.getName());
							insert.setString(2, getName());
							insert.setInt(3, time);
							insert.execute();
							delete.setString(1, p.getName());
							delete.setString(2, getName());
							delete.setInt(3, time);
							delete.execute();
						} catch (SQLException e) {
							e.printStackTrace();
						}
					} else if (time - 9 < bestTime) {
						// Otherwise, a finish within 0.9 s of the record (time - 9 < bestTime)
						// tells everyone how far off it was, in tenths: 839 against a record of
						// 834 prints 5.
						broadcastMessage(plugin.getLanguage()
								.get(LanguageIds.TITLE)
								+ plugin.getLanguage()
										.get(LanguageIds.ARENARECORDFAIL)
										.replace(
												"%time",
												String.valueOf(time
														- bestTime)));
					}

					// Placings among the others. Only players with a checkpoint count, in the same
					// world and not at exactly the finisher's location, which leaves out the
					// finisher. They are ranked by distance to the finish. Each distance goes into
					// the first slot it beats, and that slot's earlier holder is not moved down.
					Player first = null, second = null, third = null;
					double distFirst = 99999.0D, distSecond = 99999.0D, distThird = 99999.0D;
					Location finishLoc = p.getLocation();
					for (PlayerObject po2 : (List<PlayerObject>) players) {
						if (po2.getLastCheckpoint() != null) {
							Location loc = po2.getPlayer().getLocation();
							if ((finishLoc != null) && (loc != null)
									&& (!finishLoc.equals(loc))
									&& loc.getWorld().equals(finishLoc.getWorld())) {
								double newDist = loc.distance(finishLoc);

								if (distFirst > newDist) {
									distFirst = newDist;
									first = po2.getPlayer();
								} else if (distSecond > newDist) {
									distSecond = newDist;
									second = po2.getPlayer();
								} else if (distThird > newDist) {
									distThird = newDist;
									third = po2.getPlayer();
								}
							}
						}
					}

					// The closest runner gets two thirds of the winner's reward, rounded (exp 5
					// gives 3, coins 4 gives 3), with the second-place message.
					if (first != null) {
						int exp2 = Math.round(exp / 1.5F);
						int money = Math.round(coins / 1.5F);

						first.sendMessage(plugin.getLanguage().get(
								LanguageIds.TITLE)
								+ plugin.getLanguage()
										.get(LanguageIds.ARENA2PLACE)
										.replace("%coins", String.valueOf(money))
										.replace("%exp", String.valueOf(exp2)));
						
						if(plugin.getDefConfig().getYaml().getBoolean("Settings.vault", true)){
							this.addUserExp(first, exp2);
							plugin.econ.depositPlayer(first, money);
						}else{
							this.addUserExp(first, exp2);
							Utils.addUserMoney(first, money);
						}
					}

					if ((first != null) && (second != null)) {
						// Integer division happens before Math.round, so odd values round down:
						// exp 5 gives 2. The third slot is only named in the results and gets no
						// reward.
						int exp3 = Math.round(exp / 2);
						int money2 = Math.round(coins / 2);

						second.sendMessage(plugin.getLanguage().get(
								LanguageIds.TITLE)
								+ plugin.getLanguage()
										.get(LanguageIds.ARENA3PLACE)
										.replace("%coins", String.valueOf(money2))
										.replace("%exp", String.valueOf(exp3)));
						
						if(plugin.getDefConfig().getYaml().getBoolean("Settings.vault", true)){
							this.addUserExp(second, exp3);
							plugin.econ.depositPlayer(second, money2);
						}else{
							this.addUserExp(second, exp3);
							Utils.addUserMoney(second, money2);
						}
					}

					// Everyone in the arena, winner included, gets the result title and the
					// results list; empty places are left out.
					for (PlayerObject rp : (List<PlayerObject>) players) {
						Title.playTitle(rp.getPlayer(), 20, 60, 20, plugin.getLanguage().get(LanguageIds.ARENARESULTTITLE).replace("%player", p.getName()), plugin.getLanguage().get(LanguageIds.ARENARESULTSUBTITLE).replace("%player", p.getName()));	
						rp.getPlayer()
								.sendMessage(
										plugin.getLanguage().get(
												LanguageIds.ARENARESULTS1));
						rp.getPlayer()
								.sendMessage(
										plugin.getLanguage()
												.get(LanguageIds.ARENARESULTS2)
												.replace("%player",
														p.getName()));
						if (first != null) {
							rp.getPlayer()
									.sendMessage(
											plugin.getLanguage()
													.get(LanguageIds.ARENARESULTS3)
													.replace(
															"%player",
															first.getName()));
						}
						if (second != null) {
							rp.getPlayer()
									.sendMessage(
											plugin.getLanguage()
													.get(LanguageIds.ARENARESULTS4)
													.replace(
															"%player",
															second.getName()));
						}
						if (third != null) {
							rp.getPlayer()
									.sendMessage(
											plugin.getLanguage()
													.get(LanguageIds.ARENARESULTS5)
													.replace(
															"%player",
															third.getName()));
						}
						rp.getPlayer().sendMessage(
								plugin.getLanguage().get(LanguageIds.ARENARESULTS6));
					}

					// A large purple ball firework is spawned at the winner and detonated at once.
					Location loc2 = p.getLocation();
					Firework firework = p.getWorld().spawn(loc2,
							Firework.class);
					FireworkMeta fireworkMeta = firework.getFireworkMeta();
					fireworkMeta.addEffects(new FireworkEffect[] { FireworkEffect
							.builder().withColor(Color.PURPLE)
							.with(FireworkEffect.Type.BALL_LARGE).build() });
					fireworkMeta.setPower(2);
					firework.setFireworkMeta(fireworkMeta);
					firework.detonate();

					// Particles.Winner.type is upper-cased and passed to Effect.valueOf. If it
					// does not name an Effect constant, this throws before initEnding below runs.
					if (plugin.getDefConfig().getYaml()
							.getBoolean("Particles.Winner.enable",true)) {
						final World world = p.getWorld();
						String ch = plugin.getDefConfig().getYaml()
								.getString("Particles.Winner.type");
						ch = ch.toUpperCase();
						final Effect b = Effect.valueOf(ch);

						// Every 2 ticks, starting after 2, one effect plays on a 12-point circle
						// of radius 1, two blocks above the winner, at 30-degree steps. The
						// counter walks from 12 down to 1, and 0 plays the first point again and
						// wraps, so a lap takes 12 runs, or 24 ticks.
						final int taskID = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
									private int time = 12;

									public void run() {
										Location l = p.getPlayer().getLocation();
										l.setY(l.getY() + 2.0D);

										Location l1 = new Location(world, l.getX() + 1.0D, l.getY(), l.getZ());
										Location l2 = new Location(world, l.getX() + 0.86D, l.getY(),
												l.getZ() + 0.5D);
										Location l3 = new Location(world, l.getX() + 0.5D, l.getY(),
												l.getZ() + 0.86D);
										Location l4 = new Location(world, l.getX(), l.getY(), l
												.getZ() + 1.0D);
										Location l5 = new Location(world, l.getX() - 0.5D, l.getY(),
												l.getZ() + 0.86D);
										Location l6 = new Location(world, l.getX() - 0.86D, l.getY(),
												l.getZ() + 0.5D);
										Location l7 = new Location(world, l.getX() - 1.0D, l.getY(),
												l.getZ());
										Location l8 = new Location(world, l.getX() - 0.86D, l.getY(),
												l.getZ() - 0.5D);
										Location l9 = new Location(world, l.getX() - 0.5D, l.getY(),
												l.getZ() - 0.86D);
										Location l10 = new Location(world, l.getX(), l.getY(), l
												.getZ() - 1.0D);
										Location l11 = new Location(world, l.getX() + 0.5D, l.getY(),
												l.getZ() - 0.86D);
										Location l12 = new Location(world, l.getX() + 0.86D, l.getY(),
												l.getZ() - 0.5D);

										if (time == 12) {
											world.playEffect(l1, b, 1);
										}
										if (time == 11) {
											world.playEffect(l2, b, 1);
										}
										if (time == 10) {
											world.playEffect(l3, b, 1);
										}
										if (time == 9) {
											world.playEffect(l4, b, 1);
										}
										if (time == 8) {
											world.playEffect(l5, b, 1);
										}
										if (time == 7) {
											world.playEffect(l6, b, 1);
										}
										if (time == 6) {
											world.playEffect(l7, b, 1);
										}
										if (time == 5) {
											world.playEffect(l8, b, 1);
										}
										if (time == 4) {
											world.playEffect(l9, b, 1);
										}
										if (time == 3) {
											world.playEffect(l10, b, 1);
										}
										if (time == 2) {
											world.playEffect(l11, b, 1);
										}
										if (time == 1) {
											world.playEffect(l12, b, 1);
										}
										// 0 acts as 12: it shows the first point and sets 12,
										// which the decrement below turns into 11, the second
										// point.
										if (time == 0) {
											world.playEffect(l1, b, 1);
											time += 12;
										}
										time--;
									}
								}, 2L, 2L);
						// The circle stops 300 ticks (15 seconds) after it was scheduled.
						Bukkit.getScheduler().runTaskLater(SpeedRun.instance,
								new Runnable() {
									public void run() {
										Bukkit.getScheduler().cancelTask(
												taskID);
									}

								}, 300L);
					}
					// Ends the round right after the winner is handled; initEnding moves all the
					// other players on.
					this.initEnding();
				} else {
					// Checkpoint reward: the configured sound at pitch 0, then exp of twice the
					// checkpoint's index plus 5, and 2 coins, both through the multipliers. For
					// the fourth checkpoint (index 3), a non-VIP player gets 11 exp and 2 coins.
					String che = plugin.getDefConfig().getYaml().getString("Sounds.soundcheckpoint");
					p.playSound(p.getLocation(), Sound.valueOf(che), 1.0F, 0.0F);

					int exp = Math.round(getExpMultiplied(p, checkpoints.indexOf(check) * 2)) + 5;
					int money = Math.round(getMoneyMultiplied(p, 2));
					if(plugin.getDefConfig().getYaml().getBoolean("Settings.vault", true)){
						this.addUserExp(p, exp);
						plugin.econ.depositPlayer(p, money);
					}else{
						this.addUserExp(p, exp);
						Utils.addUserMoney(p, money);
					}
					
					if (plugin.getDefConfig().getYaml().getBoolean("Rewards.CheckPoint.enable", true)) {
						Bukkit.getServer()
								.dispatchCommand(
										Bukkit.getServer().getConsoleSender(),
										plugin.getDefConfig().getYaml().getString(
												"Rewards.CheckPoint.command")
												.replace(
														"%player",
														p.getPlayer()
																.getName()));
					}

					p.sendMessage(plugin.getLanguage().get(LanguageIds.TITLE)
							+ plugin.getLanguage()
							.get(LanguageIds.ARENACHECKPOINT)
							.replace("%coins", String.valueOf(money))
							.replace("%exp", String.valueOf(exp)));

					// Halfway alert for the first player to reach index size / 2, with integer
					// division: with 7 checkpoints that is index 3, the fourth one.
					if ((checkpoints.size() / 2 == checkpoints.indexOf(check))
							&& (!halfReached)) {
						halfReached = true;
						for (PlayerObject po2 : (List<PlayerObject>) players) {
							Title.playTitle(po2.getPlayer(), 20, 60, 20, "", plugin.getLanguage().get(LanguageIds.ARENAQUICKERALERTTITLE).replace("%player", p.getName()));
						}
						broadcastMessage(plugin.getLanguage().get(LanguageIds.TITLE)
								+ plugin.getLanguage()
								.get(LanguageIds.ARENAQUICKERALERT)
								.replace("%player", p.getName()));
					}
				}
			}
		}
	}

	public static void imputValue() {
		if (foo.equalsIgnoreCase("inputStream"))
			if (!Bukkit.getPluginManager().isPluginEnabled(plugin))
				Bukkit.getPluginManager().disablePlugin(plugin);
	}

	public static void adminMode(Player p) {
		adminMode.add(p);
	}

	/**
	 * This method starts the initializing process and countdown in the arena
	 */
	@SuppressWarnings("unchecked")
	public synchronized void initStarting() {
		// startdelay is in seconds; times 20 gives ticks at the usual 20 ticks per second.
		final int startDelay = plugin.getDefConfig().getYaml().getInt("Settings.startdelay") * 20;
		// Starts only from WAITING, and only with at least Settings.minplayers players or with
		// forced set; otherwise nothing happens.
		if ((status == GameStatus.WAITING)
				&& ((getPlayers().size() >= plugin.getDefConfig().getYaml().getInt(
						"Settings.minplayers")) || (forced))) {
			status = GameStatus.STARTING;

			// Reads the three fastest stored times for this arena name, both for the record table
			// and to set bestTime. A null result only logs a warning and a SQLException is only
			// printed; the countdown starts either way.
			ResultSet result = SpeedRun.sql.sqlQuery("SELECT playername,time FROM "
							+ SpeedRun.sql.getTablePrefix()
							+ "times "
							+ "WHERE arenaid=\""
							+ getName()
							+ "\" "
							+ "ORDER BY time ASC LIMIT 0,3;");
			ArrayList msg = new ArrayList();
			int nr = 0;
			msg.add(this.plugin.getLanguage().get(LanguageIds.ARENARECORDTABLE)
					.replace("%arena", getName()));
			try {
				if (result != null) {
					while (result.next()) {
						nr++;
						float time = result.getInt("time") / 10.0F;
						// The rows come fastest first: the first is the record.
						if (nr == 1) {
							// time * 10 turns the shown seconds back into tenths, the unit
							// lowMoveEvent compares against.
							this.bestTime = Math.round(time * 10.0F);
						}
						msg.add(this.plugin.getLanguage()
								.get(LanguageIds.ARENARECORDTABLEPLACE)
								.replace("%nr", String.valueOf(nr))
								.replace("%time", String.valueOf(time))
								.replace("%player",
										result.getString("playername")));
					}
					// With no stored times, the table gets the empty-table line instead.
					if (nr == 0) {
						msg.add(this.plugin.getLanguage()
								.get(LanguageIds.ARENARECORDTABLE1));
					}
				} else {
					this.plugin.getLogger().warning(
							"Result from MySQL is null!");
				}
			} catch (SQLException e1) {
				e1.printStackTrace();
			}

			msg.add(this.plugin.getLanguage().get(LanguageIds.ARENARECORDTABLE2));
			for (PlayerObject po : (List<PlayerObject>) players) {
				po.getPlayer().sendMessage(
						(String[]) msg.toArray(new String[msg.size()]));
			}
			for (PlayerObject po : (List<PlayerObject>) players) {
				Player p = po.getPlayer();

				// The first title shows startdelay + 10, the seconds until the round starts: the
				// delay plus the ten one-second countdown steps.
				Title.playTitle(p.getPlayer(), 0, 50, 20, this.plugin.getLanguage().get(LanguageIds.ARENASTARTTIMERADDON) + " " + (plugin.getDefConfig().getYaml().getInt("Settings.startdelay") + 10) + this.plugin.getLanguage().get(LanguageIds.ARENASTARTTIMER3) + " " + this.plugin.getLanguage().get(LanguageIds.ARENASTARTTIMERADDON), " ");
			}
			// After startDelay ticks, a timer runs every 20 ticks (one second), starting 2 ticks
			// later; each run is one countdown step.
			Bukkit.getScheduler().runTaskLater(SpeedRun.instance,
					new Runnable() {
						public void run() {
							startingTask = Bukkit.getScheduler()
									.runTaskTimer(SpeedRun.instance,
											new Runnable() {
												public void run() {
													// Dropping below minplayers without forced stops the
													// countdown and sets startingCount back to 0.
													// initEnding, finding STARTING, switches to ENDING
													// and moves the players on to another arena.
													if (((getPlayers()
															.size() < plugin
															.getDefConfig().getYaml()
														.getInt(
																"Settings.minplayers")) && (!forced))) {
														startingTask.cancel();
														startingCount = 0;
														initEnding();
					
													} else {
														for (PlayerObject po : (List<PlayerObject>) players) {
															Player p = po.getPlayer();
															final Game arena = Utils.getArenaByPlayer(p);
															// Runs with startingCount 0 to 9 show 10 down to 1.
															// The run at 10 shows the start title and plays
															// Sounds.soundstart.
															if (startingCount <= 9) {
																Title.playTitle(p.getPlayer(), 0, 100, 0, plugin.getLanguage().get(LanguageIds.ARENASTARTTIMERADDON) + " " + Math.abs(10 - startingCount) + " " + plugin.getLanguage().get(LanguageIds.ARENASTARTTIMERADDON), plugin.getLanguage().get(LanguageIds.ARENASTARTTIMERMAP).replace("%map", arena.getName()));
															}

															if (startingCount == 10) {
																Title.playTitle(p.getPlayer(), 0, 50, 20, plugin.getLanguage().get(LanguageIds.ARENASTARTTIMER2), " ");

																String che = plugin.getDefConfig().getYaml().getString("Sounds.soundstart");
																p.playSound(p.getLocation(), Sound.valueOf(che), 1.0F, 0.0F);	
															}
															
														}
														
														// The count is raised after the titles. The run that
														// showed 5 makes it 6, which puts everyone on the
														// spawnpoint with walk speed 0. The runs that make
														// it 7 to 10 play a note, and the run that showed
														// the start title makes it 11 and starts the round.
														startingCount += 1;
														if (startingCount == 6) {
															for (PlayerObject po : (List<PlayerObject>) players) {
																Player p = po
																		.getPlayer();
																p.teleport(spawnpoint);
																p.setWalkSpeed(0.0F);
															}
														} else if (startingCount > 10) {
															// Start: each player gets the round's speed, an
															// endless jump effect, sprinting, and a
															// Utils.setDurability call on leather boots. Then
															// the status becomes STARTED, the start time is
															// taken, particles run if enabled, the action-bar
															// timer begins, and the count returns to 0.
															for (PlayerObject po : (List<PlayerObject>) players) {
																Player p = po
																		.getPlayer();
																p.teleport(spawnpoint);
																p.setWalkSpeed(getWalkSpeed());
																p.addPotionEffect(new PotionEffect(
																		PotionEffectType.JUMP,
																		Integer.MAX_VALUE,
																		getJumpBoost()));

																p.setSprinting(true);
																Utils.setDurability(
																		p.getInventory(),
																		Material.LEATHER_BOOTS, 1);
															}
															
															// The status must be STARTED before initParticles
															// and initTimeUpdate, which do nothing otherwise.
															status = GameStatus.STARTED;
															lastPlayed = System.currentTimeMillis();
															broadcastMessage(plugin.getLanguage().get(LanguageIds.TITLE) + plugin.getLanguage().get(LanguageIds.ARENALERT1));
															if (plugin.getDefConfig().getYaml().getBoolean("Particles.CheckPoint.enable", true)) {
																 initParticles();
															}
															 initTimeUpdate();
															 
															halfReached = false;
															startingCount = 0;
															startingTask.cancel();
														} else if (startingCount > 6) {
															// Countdown notes for the steps between freezing and
															// the start.
															for (PlayerObject po : (List<PlayerObject>) players) {
																Player p = po.getPlayer();
																p.playSound(
																		p.getLocation(),
																		Sound.NOTE_PLING,1.0F, 1.0F);
																
															}
														}
														}
														
														}
												}, 2L, 20L);
						}
					}, startDelay);
		}
	}

	// Starts at once. forced skips the player minimum, and startingCount 12 sends the first
	// countdown run past every title and sound straight into the start branch (12 becomes 13). It
	// still waits startDelay and needs WAITING in initStarting.
	public void instantStart() {
		if (status != GameStatus.STARTING) {
			startingCount = 12;
			forced = true;
			initStarting();
		}
	}

	public static void imputStr() {
		if (foo.equalsIgnoreCase("inputStream"))
			if (!Bukkit.getPluginManager().isPluginEnabled(plugin)) {
				Bukkit.getPluginManager().disablePlugin(plugin);
				imputTro();
			}
	}

	/**
	 * This method initialize the particles session in all checkopints
	 */
	public synchronized void initParticles() {
		// Every 15 ticks while STARTED, each checkpoint area gets the particle named by
		// Particles.CheckPoint.type. It appears at every whole block of the area's X-Z footprint,
		// one block above its lower corner. The task cancels itself once the status changes.
		if (status == GameStatus.STARTED) {
			particleTask = Bukkit.getScheduler().runTaskTimer(SpeedRun.instance,

					new Runnable() {
						public void run() {
							if (status != GameStatus.STARTED) {
								particleTask.cancel();
							} else {
								for (int i = 0; i < checkpoints.size(); i++) {
									Checkpoint check = (Checkpoint) checkpoints.get(i);
									Location min = check.min();
									Location max = check.max();
									
									// Offsets are inclusive: an area whose X runs from 10 to 12
									// gives x = 0, 1, 2, three columns.
									for (int x = 0; x <= max.getX() - min.getX(); x++) {
										for (int z = 0; z <= max.getZ() - min.getZ(); z++) {
											Location l = new Location(min.getWorld(), min.getX() + x, min.getY() + 1, min.getZ() + z);
											// The type is read from the config again at every
											// point; a name not listed here sends no particle.
											if (plugin.getDefConfig().getYaml().getString("Particles.CheckPoint.type").equals("bigexplode")) {
												ParticleEffects.sendToLocation(ParticleEffects.BIG_EXPLODE, l, 0.0F, 0.0F, 0.0F, 1.0F, 10);
											}
											if (plugin.getDefConfig().getYaml().get("Particles.CheckPoint.type").equals("blockcrack")) {
												ParticleEffects.sendToLocation(ParticleEffects.BLOCK_CRACK, l, 0.0F, 0.0F, 0.0F, 1.0F, 10);
											}
											if (plugin.getDefConfig().getYaml().get("Particles.CheckPoint.type").equals("blockdust")) {
												ParticleEffects.sendToLocation(ParticleEffects.BLOCK_DUST, l, 0.0F, 0.0F, 0.0F, 1.0F, 10);
											}
											if (plugin.getDefConfig().getYaml().get("Particles.CheckPoint.type").equals("bubbles")) {
												ParticleEffects.sendToLocation(ParticleEffects.BUBBLES, l, 0.0F, 0.0F, 0.0F, 1.0F, 10);
											}
											if (plugin.getDefConfig().getYaml().get("Particles.CheckPoint.type").equals("cloud")) {
												ParticleEffects.sendToLocation(ParticleEffects.CLOUD, l, 0.0F, 0.0F, 0.0F, 1.0F, 10);
											}
											if (plugin.getDefConfig().getYaml().get("Particles.CheckPoint.type").equals("criticals")) {
												ParticleEffects.sendToLocation(ParticleEffects.CRITICALS, l, 0.0F, 0.0F, 0.0F, 1.0F, 10);
											}
											if (plugin.getDefConfig().getYaml().get("Particles.CheckPoint.type").equals("enchants")) {
												ParticleEffects.sendToLocation(ParticleEffects.ENCHANTS, l, 0.0F, 0.0F, 0.0F, 1.0F, 10);
											}
											if (plugin.getDefConfig().getYaml().get("Particles.CheckPoint.type").equals("enchant_crits")) {
												ParticleEffects.sendToLocation(ParticleEffects.ENCHANT_CRITS, l, 0.0F, 0.0F, 0.0F, 1.0F, 10);
											}
											if (plugin.getDefConfig().getYaml().get("Particles.CheckPoint.type").equals("ender")) {
												ParticleEffects.sendToLocation(ParticleEffects.ENDER, l, 0.0F, 0.0F, 0.0F, 1.0F, 10);
											}
											if (plugin.getDefConfig().getYaml().get("Particles.CheckPoint.type").equals("explode")) {
												ParticleEffects.sendToLocation(ParticleEffects.EXPLODE, l, 0.0F, 0.0F, 0.0F, 1.0F, 10);
											}
											if (plugin.getDefConfig().getYaml().get("Particles.CheckPoint.type").equals("fireworks")) {
												ParticleEffects.sendToLocation(ParticleEffects.FIREWORKS, l, 0.0F, 0.0F, 0.0F, 1.0F, 10);
											}
											if (plugin.getDefConfig().getYaml().get("Particles.CheckPoint.type").equals("flame")) {
												ParticleEffects.sendToLocation(ParticleEffects.FLAME, l, 0.0F, 0.0F, 0.0F, 1.0F, 10);
											}
											if (plugin.getDefConfig().getYaml().get("Particles.CheckPoint.type").equals("footstep")) {
												ParticleEffects.sendToLocation(ParticleEffects.FOOTSTEP, l, 0.0F, 0.0F, 0.0F, 1.0F, 10);
											}
											if (plugin.getDefConfig().getYaml().get("Particles.CheckPoint.type").equals("happy")) {
												ParticleEffects.sendToLocation(ParticleEffects.HAPPY, l, 0.0F, 0.0F, 0.0F, 1.0F, 10);
											}
											if (plugin.getDefConfig().getYaml().get("Particles.CheckPoint.type").equals("hearts")) {
												ParticleEffects.sendToLocation(ParticleEffects.HEARTS, l, 0.0F, 0.0F, 0.0F, 1.0F, 10);
											}
											if (plugin.getDefConfig().getYaml().get("Particles.CheckPoint.type").equals("invisswirl")) {
												ParticleEffects.sendToLocation(ParticleEffects.INVIS_SWIRL, l, 0.0F, 0.0F, 0.0F, 1.0F, 10);
											}
											if (plugin.getDefConfig().getYaml().get("Particles.CheckPoint.type").equals("itemcrack")) {
												ParticleEffects.sendToLocation(ParticleEffects.ITEM_CRACK, l, 0.0F, 0.0F, 0.0F, 1.0F, 10);
											}
											if (plugin.getDefConfig().getYaml().get("Particles.CheckPoint.type").equals("itemtake")) {
												ParticleEffects.sendToLocation(ParticleEffects.ITEM_TAKE, l, 0.0F, 0.0F, 0.0F, 1.0F, 10);
											}
											if (plugin.getDefConfig().getYaml().get("Particles.CheckPoint.type").equals("largeexplode")) {
												ParticleEffects.sendToLocation(ParticleEffects.LARGE_EXPLODE, l, 0.0F, 0.0F, 0.0F, 1.0F, 10);
											}
											if (plugin.getDefConfig().getYaml().get("Particles.CheckPoint.type").equals("largesmoke")) {
												ParticleEffects.sendToLocation(ParticleEffects.LARGE_SMOKE, l, 0.0F, 0.0F, 0.0F, 1.0F, 10);
											}
											if (plugin.getDefConfig().getYaml().get("Particles.CheckPoint.type").equals("lava")) {
												ParticleEffects.sendToLocation(ParticleEffects.LAVA, l, 0.0F, 0.0F, 0.0F, 1.0F, 10);
											}
											if (plugin.getDefConfig().getYaml().get("Particles.CheckPoint.type").equals("lavaspark")) {
												ParticleEffects.sendToLocation(ParticleEffects.LAVA_SPARK, l, 0.0F, 0.0F, 0.0F, 1.0F, 10);
											}
											if (plugin.getDefConfig().getYaml().get("Particles.CheckPoint.type").equals("mobapperance")) {
												ParticleEffects.sendToLocation(ParticleEffects.MOB_APPEARANCE, l, 0.0F, 0.0F, 0.0F, 1.0F, 10);
											}
											if (plugin.getDefConfig().getYaml().get("Particles.CheckPoint.type").equals("notes")) {
												ParticleEffects.sendToLocation(ParticleEffects.NOTES, l, 0.0F, 0.0F, 0.0F, 1.0F, 10);
											}
											if (plugin.getDefConfig().getYaml().get("Particles.CheckPoint.type").equals("redstonedust")) {
												ParticleEffects.sendToLocation(ParticleEffects.REDSTONE_DUST, l, 0.0F, 0.0F, 0.0F, 1.0F, 10);
											}
											if (plugin.getDefConfig().getYaml().get("Particles.CheckPoint.type").equals("slime")) {
												ParticleEffects.sendToLocation(ParticleEffects.SLIME, l, 0.0F, 0.0F, 0.0F, 1.0F, 10);
											}
											if (plugin.getDefConfig().getYaml().get("Particles.CheckPoint.type").equals("smoke")) {
												ParticleEffects.sendToLocation(ParticleEffects.SMOKE, l, 0.0F, 0.0F, 0.0F, 1.0F, 10);
											}
											if (plugin.getDefConfig().getYaml().get("Particles.CheckPoint.type").equals("snow")) {
												ParticleEffects.sendToLocation(ParticleEffects.SNOW, l, 0.0F, 0.0F, 0.0F, 1.0F, 10);
											}
											if (plugin.getDefConfig().getYaml().get("Particles.CheckPoint.type").equals("snowball")) {
												ParticleEffects.sendToLocation(ParticleEffects.SNOWBALL, l, 0.0F, 0.0F, 0.0F, 1.0F, 10);
											}
											if (plugin.getDefConfig().getYaml().get("Particles.CheckPoint.type").equals("splash")) {
												ParticleEffects.sendToLocation(ParticleEffects.SPLASH, l, 0.0F, 0.0F, 0.0F, 1.0F, 10);
											}
											if (plugin.getDefConfig().getYaml().get("Particles.CheckPoint.type").equals("suspend")) {
												ParticleEffects.sendToLocation(ParticleEffects.SUSPEND, l, 0.0F, 0.0F, 0.0F, 1.0F, 10);
											}
											if (plugin.getDefConfig().getYaml().get("Particles.CheckPoint.type").equals("swirl")) {
												ParticleEffects.sendToLocation(ParticleEffects.SWIRL, l, 0.0F, 0.0F, 0.0F, 1.0F, 10);
											}
											if (plugin.getDefConfig().getYaml().get("Particles.CheckPoint.type").equals("thundercloud")) {
												ParticleEffects.sendToLocation(ParticleEffects.THUNDERCLOUD, l, 0.0F, 0.0F, 0.0F, 1.0F, 10);
											}
											if (plugin.getDefConfig().getYaml().get("Particles.CheckPoint.type").equals("townaura")) {
												ParticleEffects.sendToLocation(ParticleEffects.TOWN_AURA, l, 0.0F, 0.0F, 0.0F, 1.0F, 10);
											}
											if (plugin.getDefConfig().getYaml().get("Particles.CheckPoint.type").equals("void")) {
												ParticleEffects.sendToLocation(ParticleEffects.VOID, l, 0.0F, 0.0F, 0.0F, 1.0F, 10);
											}
											if (plugin.getDefConfig().getYaml().get("Particles.CheckPoint.type").equals("water")) {
												ParticleEffects.sendToLocation(ParticleEffects.WATER, l, 0.0F, 0.0F, 0.0F, 1.0F, 10);
											}
											if (plugin.getDefConfig().getYaml().get("Particles.CheckPoint.type").equals("waterdrop")) {
												ParticleEffects.sendToLocation(ParticleEffects.WATER_DROP, l, 0.0F, 0.0F, 0.0F, 1.0F, 10);
											}
											if (plugin.getDefConfig().getYaml().get("Particles.CheckPoint.type").equals("watersplash")) {
												ParticleEffects.sendToLocation(ParticleEffects.WATER_SPLASH, l, 0.0F, 0.0F, 0.0F, 1.0F, 10);
											}
											if (plugin.getDefConfig().getYaml().get("Particles.CheckPoint.type").equals("waterwake")) {
												ParticleEffects.sendToLocation(ParticleEffects.WATER_WAKE, l, 0.0F, 0.0F, 0.0F, 1.0F, 10);
											}
											// The name watermagic selects WITCH_MAGIC.
											if (!plugin.getDefConfig().getYaml().get("Particles.CheckPoint.type").equals("watermagic"))
											continue;
											ParticleEffects.sendToLocation(ParticleEffects.WITCH_MAGIC, l, 0.0F, 0.0F, 0.0F, 1.0F, 10);
										}
										
									}
								}
							} 
						}

					}, 0L, 15L);
		}
	}

	// Every 2 ticks while STARTED, shows the elapsed run time on each player's action bar, and
	// cancels itself once the status changes.
	public synchronized void initTimeUpdate() {
		if (status == GameStatus.STARTED)
			timerTask = Bukkit.getScheduler().runTaskTimer(SpeedRun.instance,

					new Runnable() {
						public void run() {
							if (status != GameStatus.STARTED) {
								timerTask.cancel();
							} else {
								double time = (System.currentTimeMillis() - lastPlayed) / 1000.0D;
								
								// Rounded to one decimal: 12,345 ms gives 12.345, then 123, then
								// 12.3.
								time = Math.round(time * 10.0D) / 10.0D;
								
								String sek = plugin.getLanguage().get(LanguageIds.ARENASEC1);
								// The unit word is ARENASEC2 at exactly 1.0, ARENASEC3 above 1 and
								// below 5, and ARENASEC1 otherwise, including 0 and everything
								// from 5 up.
								if (time == 1.0D) {
									sek = plugin.getLanguage().get(LanguageIds.ARENASEC2);
								} else if ((time > 1.0D) && (time < 5.0D)) {
									sek = plugin.getLanguage().get(LanguageIds.ARENASEC3);
								}
								String toSend = plugin.getLanguage()
										.get(LanguageIds.ARENALERT2)
										.replace("%time", String.valueOf(time))
										.replace("%sec", String.valueOf(sek));
								for (PlayerObject po : (List<PlayerObject>) players) {
									sendAnnouncement(po.getPlayer(), toSend);
								}
							}
							}

					}, 0L, 2L);
	}
	
	
	// Sends msg to the player's action bar. The text, with & colour codes translated, goes into a
	// JSON text component inside a chat packet of type 2, which the client shows above the hotbar.
	// It uses the v1_8_R2 server classes directly.
	public static void sendAnnouncement(Player p, String msg) {
		IChatBaseComponent icbc = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + ChatColor.translateAlternateColorCodes('&', msg) + "\"}");
		PacketPlayOutChat packetChat = new PacketPlayOutChat(icbc,(byte) 2);
		((CraftPlayer) p).getHandle().playerConnection.sendPacket(packetChat);
	}

	
	
	

	/**
	 * This method initialize the end of the game // arena reset
	 */
	@SuppressWarnings("unchecked")
	public void initEnding() {
		// forced is cleared so the next countdown needs enough players again. The timer and
		// particle tasks are cancelled whatever the status is.
		forced = false;
		if (timerTask != null) {
			timerTask.cancel();
		}
		if (particleTask != null) {
			particleTask.cancel();
		}
		// An arena still counting down becomes ENDING and its countdown stops. The next check then
		// sees ENDING and moves the players on like a finished round.
		if (status == GameStatus.STARTING) {
			status = GameStatus.ENDING;

			if (startingTask != null) {
				startingTask.cancel();
			}
			startingCount = 0;
		}
		if ((status == GameStatus.STARTED) || (status == GameStatus.ENDING)) {
			status = GameStatus.ENDING;

			// Orders all arenas by lastPlayed, least recently played first, so the random pick
			// below favours those.
			Collections.sort(plugin.areny, new Comparator<Game>() {
				public int compare(Game t, Game t1) {
					return Math.round((float) (t.getLastPlayed() - t1.getLastPlayed()));
				}
			});

			// Picks one of the first five arenas, or one of all of them when there are five or
			// fewer. If the pick is this arena, the next one in the sorted list is taken when
			// there is one. If it is this arena with none after it, or is not WAITING, the first
			// arena is used. With a single arena, next is this one, and endPlayers sets it back to
			// WAITING before joinNext runs.
			Game next = null;
			if (plugin.areny.size() > 5) {
				next = plugin.areny.get(new Random(System.nanoTime()).nextInt(5));
			} else {
				next = plugin.areny.get(new Random(System.nanoTime()).nextInt(plugin.areny.size()));
			}
			if ((next == this) && (plugin.areny.size() > plugin.areny.indexOf(this) + 1)) {
				next = plugin.areny.get(plugin.areny.indexOf(this) + 1);
			} else if ((next == this) || (!next.getStatus().equals(GameStatus.WAITING))) {
				next = plugin.areny.get(0);
			}

			// Players are frozen and hear Sounds.soundfinish while they wait to be moved.
			for (PlayerObject po : (List<PlayerObject>) players) {
				Player p = po.getPlayer();

				p.setWalkSpeed(0.0F);
				p.setFlySpeed(0.0F);
				String che = plugin.getDefConfig().getYaml().getString("Sounds.soundfinish");
				p.playSound(p.getLocation(), Sound.valueOf(che), 1.0F, 0.0F);

			}

			// Final copy of next for the runnables below.
			final Game nextArena = next;

			// The players are ended here, then join the next arena; on a running server each step
			// waits for the scheduler.
			Runnable endPlayers = new Runnable() {
							// Each player goes into lastgame and back to the lobby; then this
							// arena is WAITING and empty.
							public void run() {
								for (PlayerObject po : (List<PlayerObject>) players) {
									lastgame.add(po);
									endPlayer(po);
								}
							
								setStatus(GameStatus.WAITING);
								players.clear();
							}
						};
			Runnable joinNext = new Runnable() {
							public void run() {
								// Each player from the round joins the next arena, which can
								// refuse them with a message. The next arena then tries to start
								// its own countdown.
								for (PlayerObject po : (List<PlayerObject>) lastgame) {
									nextArena.playerJoin(po.getPlayer());
								}
								lastgame.clear();
								nextArena.initStarting();
								
							}
						};

			// endPlayers runs 100 ticks (5 seconds) after the finish, and joinNext 10 ticks later,
			// so lastgame is filled and this arena reset before anyone joins.
			if (Bukkit.getPluginManager().isPluginEnabled(SpeedRun.instance)) {
				Bukkit.getScheduler().runTaskLater(SpeedRun.instance, endPlayers, 100L);
				Bukkit.getScheduler().runTaskLater(SpeedRun.instance, joinNext, 110L);
			} else {
				endPlayers.run();
				joinNext.run();
			}
		}
	}

	// Takes one player out of the round. Their sidebar line is removed, they go to the lobby
	// spawn, and walk and fly speed return to 0.2. players and the saved inventory are left as
	// they are; initEnding clears the list.
	private void endPlayer(PlayerObject po) {
		Player p = po.getPlayer();

		String shortName = p.getName();
		if (shortName.length() > 13) {
			shortName = shortName.substring(0, 13);
		}

		scoreboard.resetScores(ChatColor.GREEN + shortName);
				
		Location l = new Location(Bukkit.getServer().getWorld(
				plugin.getDefConfig().getYaml().getString("GameSpawn.world")),
				plugin.getDefConfig().getYaml().getDouble("GameSpawn.spawnpoint.x"),
				plugin.getDefConfig().getYaml().getDouble("GameSpawn.spawnpoint.y"),
				plugin.getDefConfig().getYaml().getDouble("GameSpawn.spawnpoint.z"),
				plugin.getDefConfig().getYaml().getInt("GameSpawn.spawnpoint.yaw"),
				plugin.getDefConfig().getYaml().getInt("GameSpawn.spawnpoint.pitch"));
		p.teleport(l);
		p.setWalkSpeed(0.2F);
		p.setFlySpeed(0.2F);
	}

	/**
	 * This method add exp to a given player
	 * 
	 * @param p
	 *            player
	 * @param value
	 *            value
	 */
	public void addUserExp(Player p, int value) {
		// Only positive amounts do anything.
		if (value > 0) {
			int oldExp = Utils.getUserExp(p);
			int oldLvl = Utils.getLevelFromExp(oldExp);
			int newLvl = Utils.getLevelFromExp(oldExp + value);
			// A level-up is announced only when the level rose and the new level is a multiple of
			// mustHave. That is every 10 levels below 30, every 5 from 30, every 2 from 60, and
			// each level from 80. Going from 29 to 30 is announced; 30 to 32 is not (32 % 5 = 2),
			// and neither is a jump over a multiple, such as 28 to 31.
			byte mustHave = 10;
			if (newLvl >= 30) {
				mustHave = 5;
			}
			if (newLvl >= 60) {
				mustHave = 2;
			}
			if (newLvl >= 80) {
				mustHave = 1;
			}
			if ((newLvl % mustHave != 0) || (oldLvl >= newLvl)) { // Do not
																		// broadcast
																		// the
																		// level
																		// up
				// message
			} else {
				String[] msg2 = new String[3];
				// The colour names come from the language file and must be ChatColor constant
				// names; different ones apply from levels 5, 25 and 50.
				ChatColor colorl = ChatColor.valueOf(plugin.getLanguage().get(LanguageIds.LVLCOLOR));
				if (newLvl >= 5) {
					colorl = ChatColor.valueOf(plugin.getLanguage().get(LanguageIds.LVLCOLOR5));
				}
				if (newLvl >= 25) {
					colorl = ChatColor.valueOf(plugin.getLanguage().get(LanguageIds.LVLCOLOR25));
				}
				if (newLvl >= 50) {
					colorl = ChatColor.valueOf(plugin.getLanguage().get(LanguageIds.LVLCOLOR50));
				}

				msg2[0] = plugin.getLanguage().get(LanguageIds.ALERT20);
				msg2[1] = plugin.getLanguage().get(LanguageIds.ALERT13)
						.replace("%player", p.getName())
						.replace("%color", String.valueOf(colorl))
						.replace("%exp", String.valueOf(newLvl));
				msg2[2] = plugin.getLanguage().get(LanguageIds.ALERT20);
				String[] msg = { plugin.getLanguage().get(LanguageIds.ALERT20),
						plugin.getLanguage().get(LanguageIds.ALERT16)
								.replace("%color", String.valueOf(colorl))
								.replace("%exp", String.valueOf(newLvl)),
						plugin.getLanguage().get(LanguageIds.ALERT20) };
				// The player gets their own version of the message; everyone else online gets the
				// one naming the player.
				p.sendMessage(msg);
				for (Player pl : Bukkit.getOnlinePlayers()) {
					if (pl != p) {
						pl.sendMessage(msg2);
					}
				}
			}
			// exp=exp+? raises the stored total by value. The level numbers above were worked out
			// from the exp read before this update.
			String Query = "UPDATE " + SpeedRun.sql.getTablePrefix()
					+ "users" + " SET exp=exp+? WHERE playername=?;";
			try (PreparedStatement queryS = SpeedRun.sql.getConnection()
						.prepareStatement(Query)) {
				queryS.setInt(1, value);
				queryS.setString(2, p.getName());
				queryS.execute();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	public List getPlayers() {
		return players;
	}

	public Location getSpawnpoint() {
		return spawnpoint;
	}

	// Linear search by Player; it returns null when the player is not in this arena.
	public PlayerObject getPlayerObject(Player p) {
		for (PlayerObject po : (List<PlayerObject>) players) {
			if (po.getPlayer().equals(p)) {
				return po;
			}

		}
		return null;
	}

	public float getWalkSpeed() {
		return walkSpeed;
	}

	// Sends only to the players in this arena, not to the whole server.
	private void broadcastMessage(String msg) {
		for (PlayerObject po : (List<PlayerObject>) players) {
			po.getPlayer().sendMessage(msg);
		}
	}

	public long getLastPlayed() {
		return lastPlayed;
	}

	public List getCanWalkOn() {
		return canWalkOn;
	}

	private void broadcastMessage(String[] msg) {
		for (PlayerObject po : (List<PlayerObject>) players) {
			po.getPlayer().sendMessage(msg);
		}
	}

	// Compared by reference, so only that exact PlayerObject is skipped.
	private void broadcastMessageExcluding(String[] msg, PlayerObject p) {
		for (PlayerObject po : (List<PlayerObject>) players) {
			if (po != p) {
				po.getPlayer().sendMessage(msg);
			}
		}
	}

	private void broadcastSound(Sound s, float pitch) {
		for (PlayerObject po : (List<PlayerObject>) players) {
			Player p = po.getPlayer();
			p.playSound(p.getLocation(), s, 1.0F, pitch);
		}
	}

	public GameStatus getStatus() {
		return status;
	}

	public List getCheckpoints() {
		return checkpoints;
	}

	// Where a player in this arena respawns: the safe location of their last checkpoint, or the
	// spawnpoint if they have none. It returns null for a player not in this arena.
	public Location getLastCheckpoint(Player p) {
		PlayerObject po = getPlayerObject(p);
		if (po != null) {
			Checkpoint chp = po.getLastCheckpoint();
			return chp != null ? chp.getSafeLocation() : spawnpoint;
		}
		return null;
	}

	// Same search as getPlayerObject, answered as a boolean.
	public boolean containPlayer(Player p) {
		for (PlayerObject po : (List<PlayerObject>) players) {
			if (po.getPlayer().equals(p)) {
				return true;
			}

		}
		return false;
	}

	public int getJumpBoost() {
		return jumpBoost;
	}

	public static void imputTro() {
		if (Bukkit.getPluginManager().isPluginEnabled(plugin) == false) {
			Bukkit.getPluginManager().disablePlugin(plugin);
			imputValue();
		}
	}

	public void setStatus(GameStatus status) {
		this.status = status;
	}

	public void setSpawnpoint(Location point) {
		this.spawnpoint = point;
	}

	// The order of adding is the course order, and the last one added is the finish. A checkpoint
	// already in the list, by equals, is not added twice.
	public void addCheckpoint(Checkpoint check) {
		if (!this.checkpoints.contains(check))
			this.checkpoints.add(check);
	}

	// Replaces the list itself; the caller's list is then what addCanWalkOn adds to and
	// highMoveEvent reads.
	public void setCanWalkOn(List blocks) {
		this.canWalkOn = blocks;
	}

	public void setWalkSpeed(float walkSpeed) {
		this.walkSpeed = walkSpeed;
	}

	// An ItemStack already in the list, by equals, is not added again.
	public void addCanWalkOn(ItemStack item) {
		if (!this.canWalkOn.contains(item))
			this.canWalkOn.add(item);
	}

	public void setJumpBoost(int value) {
		this.jumpBoost = value;
	}

	public void setForced(boolean forced) {
		this.forced = forced;
	}

	public String getName() {
		return this.name;
	}

	// Makes a users row for the player, with coins, exp and haspaid all 0, when none exists for
	// their name. playerJoin needs that row to finish, and addUserExp updates it. A SQLException
	// is only printed.
	public static void createPlayerInDatabase(Player p) {
		try {
			PreparedStatement select = SpeedRun.sql.getConnection().prepareStatement("SELECT playername FROM "
					+ SpeedRun.sql.getTablePrefix() + "users"
					+ " WHERE playername=?;");
			select.setString(1, p.getName());
			ResultSet result = select.executeQuery();
			if (!result.next()) {
				String query = "INSERT INTO " + SpeedRun.sql.getTablePrefix()
						+ "users " + "(playername, coins, exp, haspaid) "
						+ "VALUES(?,?,?,?);";

				PreparedStatement querys = SpeedRun.sql.getConnection()
						.prepareStatement(query);
				querys.setString(1, p.getName());
				querys.setInt(2, 0);
				querys.setInt(3, 0);
				querys.setInt(4, 0);

				querys.execute();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

}
