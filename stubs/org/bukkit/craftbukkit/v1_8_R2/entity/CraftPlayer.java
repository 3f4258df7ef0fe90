// Stand-in for CraftBukkit's org.bukkit.craftbukkit.v1_8_R2.entity.CraftPlayer (host program): only what SpeedRun and the host part use.
package org.bukkit.craftbukkit.v1_8_R2.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.server.v1_8_R2.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_8_R2.inventory.CraftInventoryPlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Scoreboard;

/** A player. Host part: setOp, permissions, and what it was sent: messages, sounds, pluginMessages, getHandle() packets. */
public class CraftPlayer extends CraftEntity implements Player {
	private final String name;
	private final EntityPlayer handle = new EntityPlayer();
	private final PlayerInventory inventory = new CraftInventoryPlayer(this);
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
	private final Set<Player> hidden = new HashSet<>();
	private Scoreboard scoreboard;
	private boolean op, sprinting;
	private float walkSpeed = 0.2f, flySpeed = 0.1f;
	private double health = 20;
	private int foodLevel = 20;
	/** The permission nodes granted (an op has all). */
	public final Set<String> permissions = new HashSet<>();
	/** Every message sent, in order. */
	public final List<String> messages = new ArrayList<>();
	/** playSound calls: {Location, Sound, Float volume, Float pitch}. */
	public final List<Object[]> sounds = new ArrayList<>();
	/** sendPluginMessage calls: {String channel, byte[] message}. */
	public final List<Object[]> pluginMessages = new ArrayList<>();

	public CraftPlayer(Server server, String name, Location location) {
		super(location);
		this.name = name;
		scoreboard = server.getScoreboardManager().getMainScoreboard();
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	public String getName() {
		return name;
	}

	public Player getPlayer() {
		return this;
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public boolean hasPermission(String node) {
		return op || permissions.contains(node);
	}

	public void sendMessage(String message) {
		messages.add(message);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public void setItemInHand(ItemStack item) {
		inventory.setItemInHand(item);
	}

	/**
	 * Empty in this stub; CraftBukkit resends the whole inventory to the client.
	 */
	public void updateInventory() {
	}

	private static float speed(float value) {
		if (value < -1 || value > 1) throw new IllegalArgumentException(value + " is not between -1 and 1");
		return value;
	}

	public void setWalkSpeed(float speed) {
		walkSpeed = speed(speed);
	}

	public float getWalkSpeed() {
		return walkSpeed;
	}

	public void setFlySpeed(float speed) {
		flySpeed = speed(speed);
	}

	public float getFlySpeed() {
		return flySpeed;
	}

	/**
	 * The upper bound is fixed at 20 here, while CraftBukkit checks against the player's maximum
	 * health.
	 */
	public void setHealth(double health) {
		if (health < 0 || health > 20) throw new IllegalArgumentException("Health must be between 0 and 20");
		this.health = health;
	}

	public double getHealth() {
		return health;
	}

	public void setFoodLevel(int level) {
		foodLevel = level;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setSprinting(boolean sprinting) {
		this.sprinting = sprinting;
	}

	public boolean isSprinting() {
		return sprinting;
	}

	/**
	 * Always replaces an effect of the same type and returns true; CraftBukkit's one-argument form
	 * returns false and keeps the old effect.
	 */
	public boolean addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
		return true;
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	public boolean hasPotionEffect(PotionEffectType type) {
		return effects.containsKey(type);
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<>(effects.values());
	}

	public void showPlayer(Player player) {
		hidden.remove(player);
	}

	/**
	 * Only tracks the set; CraftBukkit also removes the hidden player from this client's view.
	 */
	public void hidePlayer(Player player) {
		hidden.add(player);
	}

	public boolean canSee(Player player) {
		return !hidden.contains(player);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		sounds.add(new Object[] { location, sound, volume, pitch });
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	/**
	 * Every call is recorded; CraftBukkit sends only on channels the client has registered.
	 */
	public void sendPluginMessage(Plugin source, String channel, byte[] message) {
		pluginMessages.add(new Object[] { channel, message });
	}

	@Override
	public String toString() {
		return "CraftPlayer{name=" + name + "}";
	}
}
