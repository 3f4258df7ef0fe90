/*
 * Holds one JDBC connection to a MySQL database, opened in the constructor from host, port,
 * database name, user and password. standardQuery and sqlQuery first call checkConnection, which
 * reconnects when the connection is null, closed or fails a 2-second validity check, and both
 * return early when no connection results. createDefaultTables uses tableExists to create the
 * prefixed users and times tables only when they are missing.
 */
package net.lannelia.speedrun;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.bukkit.plugin.java.JavaPlugin;

public class Connect {
	
	String host;
	String port;
	String user;
	String pass;
	String data;
	String pref;
	
	private Connection conn = null;
	private JavaPlugin instance;
	
	public Connect(JavaPlugin plugin, String host, String port, String user, String pass, String data, String pref) {
		
		instance = plugin;
		
		this.host = host;
		this.port = port;
		this.user = user;
		this.pass = pass;
		this.data = data;
		this.pref = pref;
		
		connect();
		
	}
	
	public void connect() {
		
		try {
			
			// Loading the driver class by name registers it with DriverManager before the URL is
			// used.
			Class.forName("com.mysql.jdbc.Driver");
			
			// Clearing first means a failed attempt leaves conn null instead of the previous
			// connection, which the null checks in the query methods rely on.
			conn = null;
			conn = DriverManager.getConnection("jdbc:mysql://" + this.host + ":" + this.port + "/" + this.data, this.user, this.pass);
			
			// Waits up to 5 seconds; an invalid connection is still kept, and only the message is
			// skipped.
			if(conn.isValid(5)){
				System.out.println("\033[0;32m[SpeedRun] \033[0;32mConntected to database!\033[0m");
			}
			
		} catch (ClassNotFoundException e) {
			
			instance.getLogger().warning("");
			
		} catch (SQLException e) {
			
			instance.getLogger().warning("");
			e.printStackTrace();
			
		}
		
	}
	
	public Connection getConnection() {
		return conn;
	}
	
	public void checkConnection() {
		
		try{
			
			if(conn == null || conn.isClosed() || !conn.isValid(2)){
				
				instance.getLogger().info("");
				
				connect();
				
			}
			
		}catch(Exception e){}
		
	}
	
	public void standardQuery(String query) {
		
		checkConnection();
		
		// A failed reconnect leaves no connection; connect() has already logged why.
		if(conn == null) {
			return;
		}
		
		try (Statement ex = conn.createStatement()) {
			
			ex.executeUpdate(query);
			
		} catch (SQLException e) {
			
			instance.getLogger().warning("");
			e.printStackTrace();
			
		}
		
	}
	
	public ResultSet sqlQuery(String query) {
		
		checkConnection();
		
		if(conn == null) {
			return null;
		}
		
		try {
			
			// The statement is left open because closing it would close the returned rows; the
			// caller closes it, as SpeedRun does through getStatement().close().
			return conn.createStatement().executeQuery(query);
			
		} catch (SQLException e) {
			
			instance.getLogger().warning("");
			e.printStackTrace();
			
		}
		
		// Returned when the query fails or there is no connection, so callers must check for null.
		return null;
		
	}
	
	public boolean tableExists(String table) {
		
		if(conn != null) {
			
			try {
				
				// The table name is a JDBC pattern, so '_' in the prefix matches any single
				// character; null catalog and schema search all of them.
				try (ResultSet tables = conn.getMetaData().getTables(null, null, table, null)) {
					return tables.next();
				}
				
			} catch (SQLException e) {
				
				instance.getLogger().warning("");
				e.printStackTrace();
				
			}
			
		}
		
		return false;
		
	}
	
	public String getTablePrefix() {
		
		return pref;
		
	}
	
	public void createDefaultTables() {
		
		if(conn!=null && !tableExists(pref+"users")) {
			
			instance.getLogger().info("");
			
			String q = "CREATE TABLE "+pref+"users ("
					+ "id INT unsigned NOT NULL auto_increment, "
					+ "playername VARCHAR(32) DEFAULT NULL,"
					+ "coins INT, "
					+ "exp INT, "
					+ "haspaid TINYINT(1) NOT NULL DEFAULT 0, "
					+ "PRIMARY KEY (id)"
					+ ") ENGINE=MyISAM;";
			
			standardQuery(q);
			
			instance.getLogger().info("Created table: Users");
			
		}
		
		if(conn!=null && !tableExists(pref+"times")) {
			
			instance.getLogger().info("");
			
			String q = "CREATE TABLE "+pref+"times ("
					+ "id INT unsigned NOT NULL auto_increment, "
					+ "playername VARCHAR(32) DEFAULT NULL, "
					+ "arenaid VARCHAR(64) DEFAULT NULL, "
					+ "time INT(9) NOT NULL, "
					+ "PRIMARY KEY (id)"
					+ ") ENGINE=MyISAM;";
			
			standardQuery(q);
			
			instance.getLogger().info("Created table: Times");
			
		}
		
	}
	
	public void disconnect() {
		
		if(conn != null) {
			
			try {
				
				conn.close();
				
			} catch (SQLException e) {}
			
		}
		
	}
	
}
