// Stand-in for the Vault plug-in net.milkbowl.vault.Vault (host program): only what SpeedRun and the host part use.
package net.milkbowl.vault;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.OfflinePlayer;
import org.bukkit.plugin.java.JavaPlugin;

/** The Vault plug-in: its economy keeps balances by player name and is registered as the Economy service on enable. */
public class Vault extends JavaPlugin {
	/**
	 * Real Vault keeps no balances itself; it only wraps other economy plug-ins.
	 */
	public final Economy economy = new Economy() {
		private final Map<String, Double> balances = new HashMap<>();

		public void depositPlayer(OfflinePlayer player, double amount) {
			balances.put(player.getName(), getBalance(player) + amount);
		}

		public double getBalance(OfflinePlayer player) {
			return balances.getOrDefault(player.getName(), 0.0);
		}
	};

	@Override
	public void onEnable() {
		// Real Vault registers an Economy only as a wrapper over an economy plug-in it finds.
		getServer().getServicesManager().register(Economy.class, economy, this);
	}
}
