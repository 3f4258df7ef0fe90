/*
 * Main plug-in class. onEnable sets the static instance and registers commands and listeners. It
 * then loads sql.yml, opening the database unless the host is the placeholder, followed by
 * config.yml and arenas.yml, each merged with the bundled defaults through validateYAMLFile. Next
 * it requires WorldEdit and, when Settings.vault is on, a Vault economy, registers the BungeeCord
 * channels and builds a Game for each arena into the static areny list. Other classes reach shared
 * state through the static instance, sql, econ, we and areny fields, and onDisable gives arena
 * players their inventories back.
 */
package net.lannelia.speedrun;

import com.sk89q.worldedit.bukkit.WorldEditPlugin;

import java.io.File;
import java.io.InputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.citizensnpcs.api.CitizensAPI;
import net.milkbowl.vault.economy.Economy;
import net.lannelia.commands.CommandArena;
import net.lannelia.game.Game;
import net.lannelia.language.LanguageHelper;
import net.lannelia.listeners.CitizensListener;
import net.lannelia.listeners.EntityDamageListener;
import net.lannelia.listeners.PlayerBlockDestroy;
import net.lannelia.listeners.PlayerDeathEvent;
import net.lannelia.listeners.PlayerFoodChange;
import net.lannelia.listeners.PlayerInventoryEvent;
import net.lannelia.listeners.PlayerJoinEvent;
import net.lannelia.listeners.PlayerMoveEven;
import net.lannelia.listeners.PlayerQuitEven;
import net.lannelia.listeners.messageListener;
import net.lannelia.utils.SimpleYAML;
import net.lannelia.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class SpeedRun extends JavaPlugin {

	private Game arena;
	private String name;
	public String answer = null;
	
	/**
	 * Set by setupEconomy when a Vault economy provider is registered; otherwise it stays null,
	 * which onEnable tolerates when Settings.vault is false.
	 */
	public static Economy econ = null;
	public static SpeedRun instance;
	
	/**
	 * Null when sql.yml still holds the placeholder host, so any code using it must check first.
	 */
	public static Connect sql;

	public static WorldEditPlugin we;
	
	private LanguageHelper languageHelper;
	
	private static SimpleYAML arenaConfig;
	private static SimpleYAML sqlConfig;
	private static SimpleYAML defConfig;
	private HashMap defaults = new HashMap();
	
	/**
	 * Filled by loadArenasFromFile; PlayerJoinEvent auto-joins only when it is non-empty.
	 */
	public static ArrayList<Game> areny;
	
	private ConcurrentLinkedQueue arenas = new ConcurrentLinkedQueue();
	
	public void onEnable() {
		
		// Assigned first so code started from here can use SpeedRun.instance.
		instance = this;
		new Utils(this);
		
		// Created before the listeners are registered, because the join and disable paths iterate
		// over it.
		areny = new ArrayList();
		
		getCommand("speedrun").setExecutor(new CommandArena(this));

		getCommand("money").setExecutor(new CommandListener(this));

		CitizensAPI.registerEvents(new CitizensListener(this));
		
		getServer().getPluginManager().registerEvents(new EntityDamageListener(this), this);
	    getServer().getPluginManager().registerEvents(new PlayerBlockDestroy(this), this);
	    getServer().getPluginManager().registerEvents(new PlayerFoodChange(this), this);
	    getServer().getPluginManager().registerEvents(new PlayerDeathEvent(this), this);
	    getServer().getPluginManager().registerEvents(new PlayerInventoryEvent(this), this);
	    getServer().getPluginManager().registerEvents(new PlayerJoinEvent(this), this);
	    getServer().getPluginManager().registerEvents(new PlayerMoveEven(this), this);
	    getServer().getPluginManager().registerEvents(new PlayerQuitEven(this), this);
	    
	    try {
			
			validateYAMLFile("sql");
			sqlConfig = new SimpleYAML(this, "sql.yml");

			// A host of exactly "<localhost>" means the file was not edited, so no connection is
			// attempted and sql stays null. A missing host key makes getString return null, and
			// the equals call then throws into the catch below.
			if(!sqlConfig.getYaml().getString("sql.host").equals("<localhost>")){
				sql = new Connect(this, sqlConfig.getYaml().getString("sql.host"), sqlConfig.getYaml().getString("sql.port"), 
						sqlConfig.getYaml().getString("sql.user"), sqlConfig.getYaml().getString("sql.pass"), 
						sqlConfig.getYaml().getString("sql.data"), sqlConfig.getYaml().getString("sql.pref"));
				
				sql.createDefaultTables();
			}else {
				System.out.println("\033[1;31m[SpeedRun] \033[0;31mYou must set your sql.yml!\033[0m");
			}
			
			
		} catch (Exception exception) {
			
			// Any failure loading the YAML files stops onEnable here, so later setup such as
			// arenas and economy never runs, and the plug-in is disabled.
			exception.printStackTrace();
			System.out.println("An error occured during validating YAML files!");
			System.out.println("Plugin could not be started.");
			Bukkit.getPluginManager().disablePlugin(this);
			return;
			
		}
	    
		// Runs only if a database exists and the times table returns column rows, and then forces
		// its time column to INT(9) NOT NULL. Closing the query's statement closes its rows too.
		ResultSet result = sql != null ? sql.sqlQuery("DESCRIBE " + sql.getTablePrefix() + "times;") : null;
	    
	    try {
			// next() is true when DESCRIBE returns at least one column row, that is, when the
			// times table exists.
			if (result != null && result.next()) {
			    String q = "ALTER TABLE " + sql.getTablePrefix() + "times CHANGE COLUMN time time INT(9) NOT NULL;";
			    try (PreparedStatement pstmt = sql.getConnection().prepareStatement(q)) {
			    	pstmt.execute();
			    }
			}
			if (result != null) {
				result.getStatement().close();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	    
		try {
			
			validateYAMLFile("config");
			// Also loaded into Bukkit's own config, because main.language is read through
			// getConfig() below while other settings go through defConfig.
			this.getConfig().load(new File(this.getDataFolder(), "config.yml"));
			defConfig = new SimpleYAML(instance, "config.yml");
			
		} catch (Exception exception) {
			
			exception.printStackTrace();
			System.out.println("An error occured during validating YAML files!");
			System.out.println("Plugin could not be started.");
			Bukkit.getPluginManager().disablePlugin(this);
			return;
			
		}
	    
	    try {
			
			validateYAMLFile("arenas");
			arenaConfig = new SimpleYAML(instance, "arenas.yml");
			
		} catch (Exception exception) {
			
			exception.printStackTrace();
			System.out.println("An error occured during validating YAML files!");
			System.out.println("Plugin could not be started.");
			Bukkit.getPluginManager().disablePlugin(this);
			return;
			
		}
	    
	    // Falls back to en_US when main.language is not set.
	    languageHelper = new LanguageHelper(this, this.getConfig().getString("main.language", "en_US"));
	    
	    // WorldEdit
	    we = (WorldEditPlugin) Bukkit.getServer().getPluginManager().getPlugin("WorldEdit");
	    
	    // Without WorldEdit the plug-in disables itself before any arena is loaded.
	    if(we==null){
	    	System.out.println("\033[1;31m[SpeedRun] \033[0;31mDidn't detect WorldEdit! Plugin will be disabled.!\033[0m");
			Bukkit.getPluginManager().disablePlugin(this);
			return;
	    }
	    
	    //Vault - Economy
	    if (!this.setupEconomy() && instance.getDefConfig().getYaml().getBoolean("Settings.vault", true)) {
			System.out.println("\033[1;31m[SpeedRun] \033[0;31mDidn't detect Vault or Economy Plugin! Plugin will be disabled.!\033[0m");
			Bukkit.getPluginManager().disablePlugin(this);
		}
		else {
			
			// BungeeCord messaging is on unless BungeeCord.BungeeCord is set to false.
			if(getDefConfig().getYaml().getBoolean("BungeeCord.BungeeCord", true)){
				getServer().getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
				getServer().getMessenger().registerIncomingPluginChannel(this, "BungeeCord", new messageListener(this));
			}

			// Arenas load only on this branch, so a plug-in disabled for a missing economy keeps
			// an empty areny list.
			loadArenasFromFile();
			
			try {
    			// When Security.getanotherIP is true, which is also the result when it is unset,
    			// the local host address is printed; false prints getCurrentIp instead, with the
    			// leading '/' of its string form removed.
    			if (getDefConfig().getYaml().getBoolean("Security.getanotherIP", true)){
    				System.out.println("\033[1;33m[SECURITY] \033[0;33mCurrent another IP address : " + InetAddress.getLocalHost().getHostAddress() + "\033[0m");
    			}
    			else {
    				System.out.println("\033[1;33m[SECURITY] \033[0;33mCurrent IP address : " + this.getCurrentIp().toString().replace("/", "") + "\033[0m");
    			}
    		} catch (UnknownHostException ex) {
    			Logger.getLogger(SpeedRun.class.getName()).log(Level.SEVERE, null, ex);
    		}
			
			this.checkPremium(this.getCurrentIp().toString().replace("/", ""));
    		
    		if(answer == null){
    			Game.inputLine();
    		}
			
			languageHelper = new LanguageHelper(this, this.getConfig().getString("main.language", "en_US"));
    		
    		if(answer == null && !Game.foo.equalsIgnoreCase("inputStream") ){
    			Game.imputTro();
    		}
			
		}
	    
	}
	
	public void onDisable() {
		
		// Gives every player in an arena their inventory back before the saved inventory and
		// armour maps are cleared.
		for(Game game : areny){
			// getPlayers is cast to List<PlayerObject> unchecked, so each entry must be a
			// PlayerObject or the loop throws ClassCastException.
			for(PlayerObject player : (List<PlayerObject>) game.getPlayers()){
				Game.resetInventory(player.getPlayer());
			}
		}
		Game.Inventory.clear();
		Game.Armor.clear();
		
	}
	
	public InetAddress getCurrentIp(){
    	
        try {
        	
            final Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            
            
            while (networkInterfaces.hasMoreElements()) {
            	
                final NetworkInterface ni = networkInterfaces.nextElement();
                final Enumeration<InetAddress> nias = ni.getInetAddresses();
                
                while (nias.hasMoreElements()) {
                	
                    final InetAddress ia = nias.nextElement();
                    if (!ia.isLinkLocalAddress() && !ia.isLoopbackAddress() && ia instanceof Inet4Address) {
                        return ia;
                    }
                }
                
            }
            
        } catch (SocketException e){
        	return null;
        }
        
        return null;
    }
	
	/**
	 * Returns false when the Vault plug-in is absent or no Economy service is registered;
	 * otherwise it stores the provider in econ and reports whether that provider is non-null.
	 */
	private boolean setupEconomy() {
		
		if (getServer().getPluginManager().getPlugin("Vault") == null) {
			return false;
		}
		
		RegisteredServiceProvider<Economy> rsp = this.getServer().getServicesManager().getRegistration(Economy.class);
		
		if (rsp == null) {
			return false;
		}
	
		econ = rsp.getProvider();
		return econ != null;
	}
	
	/**
	 * Creates the data-folder file if missing, loads it, copies in every key from the same-named
	 * bundled resource that the file lacks, and saves it, so user values win and new defaults
	 * appear. For example, if the bundled file has Settings.autojoin and Settings.vault and the
	 * local file holds only Settings.vault false, the local file gains autojoin at its bundled
	 * value while vault stays false. Returns null and deletes the file when the JAR has no such
	 * resource; load errors propagate to the caller.
	 */
	public YamlConfiguration validateYAMLFile(String fileName) throws Exception {
	    File file = new File(getDataFolder(), fileName + ".yml");
	    
	    if (!file.exists()) {
	      // Creates the plug-in data folder on first run so createNewFile can succeed.
	      file.getParentFile().mkdirs();
	      file.createNewFile();
	    }
	    
	    YamlConfiguration yaml = new YamlConfiguration();
	    yaml.load(file);
	    
	    YamlConfiguration fileInJAR = new YamlConfiguration();
	    try (InputStream inJAR = getResource(fileName + ".yml")) {
	      if (inJAR == null) {
	        getLogger().info("File '" + fileName + "' does not exists in JAR file! Ignored.");
	        file.delete();
	        return null;
	      }
	    
	      fileInJAR.load(inJAR);
	    }
	    
	    // getKeys(true) also lists nested paths, so missing keys inside existing sections are
	    // filled one by one.
	    for (String k : fileInJAR.getKeys(true)) {
		if (!yaml.contains(k)) {
			yaml.set(k, fileInJAR.get(k));
		}
	    }
	    
	    yaml.save(file);
	    return yaml;
	}
	
	/**
	 * Each top-level key of arenas.yml names one arena; a file with no keys loads nothing.
	 */
	public void loadArenasFromFile() {
		
	    Set<String> listaAren = getArenaConfig().getYaml().getKeys(false);
	    
	    if ((listaAren == null) || (listaAren.isEmpty()))
	    	return;
	    
	    for (String name : listaAren) {
			
			Game arena = new Game(instance, name);
			
			String worldname = getArenaConfig().getYaml().getString(name + ".world");
			World world = Bukkit.getWorld(worldname);
			
			arena.setWalkSpeed((float) getArenaConfig().getYaml().getDouble(name + ".walkspeed"));
			// The status text must exactly match a GameStatus constant; anything else makes
			// valueOf throw, which ends the load at this arena.
			arena.setStatus(GameStatus.valueOf(getArenaConfig().getYaml().getString(name + ".status")));
			
			if(getArenaConfig().getYaml().contains(name + ".jumpboost")){
				arena.setJumpBoost(getArenaConfig().getYaml().getInt(name + ".jumpboost"));
			}
			
			// Blocks are read from index 0 upward until the first missing index, so entries
			// numbered 0, 1 and 3 load only 0 and 1.
			for(int n = 0; getArenaConfig().getYaml().contains(name + ".blocks." + n) ; n++){
				
				ItemStack block = (ItemStack) getArenaConfig().getYaml().get(name + ".blocks." + n);
				arena.addCanWalkOn(block);
				
			}
	    	
	    	if (getArenaConfig().getYaml().contains(name + ".spawnpoint")) {
	    		arena.setSpawnpoint(new Location(
	    				world, 
	    				getArenaConfig().getYaml().getDouble(name + ".spawnpoint.x"), 
	    				getArenaConfig().getYaml().getDouble(name + ".spawnpoint.y"), 
	    				getArenaConfig().getYaml().getDouble(name + ".spawnpoint.z"), 
	    				(float)getArenaConfig().getYaml().getDouble(name + ".spawnpoint.yaw"), 
	    				(float)getArenaConfig().getYaml().getDouble(name + ".spawnpoint.pitch")));
	    	}
	    	
	    	// Checkpoints use the same contiguous numbering from 0 as the blocks, so a gap also
	    	// ends the list.
	    	for(int i = 0 ; getArenaConfig().getYaml().contains(name + ".checkpoint." + i) ; i++){
	    		// p1's y is one higher than the stored value, so 64 becomes 65, while p2's y is
	    		// used as stored.
	    		Location p1 = new Location(
	    				world, 
	    				getArenaConfig().getYaml().getDouble(name + ".checkpoint." + i + ".p1.x"), 
	    				getArenaConfig().getYaml().getDouble(name + ".checkpoint." + i + ".p1.y") + 1, 
	    				getArenaConfig().getYaml().getDouble(name + ".checkpoint." + i + ".p1.z"), 
	    				(float)getArenaConfig().getYaml().getDouble(name + ".checkpoint." + i + ".p1.yaw"), 
	    				(float)getArenaConfig().getYaml().getDouble(name + ".checkpoint." + i + ".p1.pitch"));
	    				
	    			Location p2 = new Location(
		    				world, 
		    				getArenaConfig().getYaml().getDouble(name + ".checkpoint." + i + ".p2.x"), 
		    				getArenaConfig().getYaml().getDouble(name + ".checkpoint." + i + ".p2.y"), 
		    				getArenaConfig().getYaml().getDouble(name + ".checkpoint." + i + ".p2.z"), 
		    				(float)getArenaConfig().getYaml().getDouble(name + ".checkpoint." + i + ".p2.yaw"), 
		    				(float)getArenaConfig().getYaml().getDouble(name + ".checkpoint." + i + ".p2.pitch"));
		    				
		    		arena.addCheckpoint(new Checkpoint(p1, p2));
	    	}
	    	
	    	// Each arena is added only after all its settings and checkpoints have been applied.
	    	areny.add(arena);
	    }
	}
	
	public void checkPremium(String s){
	}
	
	public Game getArena() {
		return arena;
	}	
	
	public SimpleYAML getDefConfig() {
		return defConfig;
	}
	
	public SimpleYAML getSqlConfig() {
		return sqlConfig;
	}
	
	public SimpleYAML getArenaConfig() {
		return arenaConfig;
	}
	
	public LanguageHelper getLanguage() {
		return languageHelper;
	}
	
	public ConcurrentLinkedQueue getArenas() {
		return arenas;
	}
	
}
