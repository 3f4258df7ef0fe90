// Stand-in for the Bukkit API's org.bukkit.entity.Player (host program): only what SpeedRun and the host part use.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends HumanEntity, OfflinePlayer, CommandSender {
	String getName();

	/** From -1 to 1, else IllegalArgumentException. */
	void setWalkSpeed(float speed);

	float getWalkSpeed();

	void setFlySpeed(float speed);

	float getFlySpeed();

	/** From 0 to 20, else IllegalArgumentException. */
	void setHealth(double health);

	double getHealth();

	void setFoodLevel(int level);

	int getFoodLevel();

	void setSprinting(boolean sprinting);

	boolean isSprinting();

	/** Replaces an effect of the same type. */
	boolean addPotionEffect(PotionEffect effect);

	void removePotionEffect(PotionEffectType type);

	boolean hasPotionEffect(PotionEffectType type);

	Collection<PotionEffect> getActivePotionEffects();

	void showPlayer(Player player);

	void hidePlayer(Player player);

	boolean canSee(Player player);

	void playSound(Location location, Sound sound, float volume, float pitch);

	void setScoreboard(Scoreboard scoreboard);

	Scoreboard getScoreboard();

	void sendPluginMessage(Plugin source, String channel, byte[] message);

	void updateInventory();
}
