// Stand-in for Vault's net.milkbowl.vault.economy.Economy (host program): only what SpeedRun and the host part use.
package net.milkbowl.vault.economy;

import org.bukkit.OfflinePlayer;

public interface Economy {
	/**
	 * Returns nothing here; Vault's depositPlayer returns an EconomyResponse.
	 */
	void depositPlayer(OfflinePlayer player, double amount);

	double getBalance(OfflinePlayer player);
}
