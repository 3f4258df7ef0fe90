/*
 * Maps the plugin's own particle names onto server-internal EnumParticle values. It shows a
 * particle by building one raw particle packet and writing it straight to each player's
 * connection. It casts to CraftBukkit and NMS classes of one server build, so it runs only on that
 * build.
 */
package net.lannelia.speedrun;

import net.minecraft.server.v1_8_R2.EnumParticle;
import net.minecraft.server.v1_8_R2.PacketPlayOutWorldParticles;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * The checkpoint particles, each standing for a Minecraft particle.
 */
public enum ParticleEffects {
	/**
	 * Each constant wraps exactly one EnumParticle. The constant name is the plugin's, and for
	 * many constants it differs from the wrapped particle's name.
	 */
	BIG_EXPLODE(EnumParticle.EXPLOSION_HUGE), BLOCK_CRACK(EnumParticle.BLOCK_CRACK), BLOCK_DUST(EnumParticle.BLOCK_DUST),
	BUBBLES(EnumParticle.WATER_BUBBLE), CLOUD(EnumParticle.CLOUD), CRITICALS(EnumParticle.CRIT),
	ENCHANTS(EnumParticle.ENCHANTMENT_TABLE), ENCHANT_CRITS(EnumParticle.CRIT_MAGIC), ENDER(EnumParticle.PORTAL),
	EXPLODE(EnumParticle.EXPLOSION_NORMAL), FIREWORKS(EnumParticle.FIREWORKS_SPARK), FLAME(EnumParticle.FLAME),
	FOOTSTEP(EnumParticle.FOOTSTEP), HAPPY(EnumParticle.VILLAGER_HAPPY), HEARTS(EnumParticle.HEART),
	INVIS_SWIRL(EnumParticle.SPELL_MOB_AMBIENT), ITEM_CRACK(EnumParticle.ITEM_CRACK), ITEM_TAKE(EnumParticle.ITEM_TAKE),
	LARGE_EXPLODE(EnumParticle.EXPLOSION_LARGE), LARGE_SMOKE(EnumParticle.SMOKE_LARGE), LAVA(EnumParticle.DRIP_LAVA),
	LAVA_SPARK(EnumParticle.LAVA), MOB_APPEARANCE(EnumParticle.MOB_APPEARANCE), NOTES(EnumParticle.NOTE),
	REDSTONE_DUST(EnumParticle.REDSTONE), SLIME(EnumParticle.SLIME), SMOKE(EnumParticle.SMOKE_NORMAL),
	SNOW(EnumParticle.SNOW_SHOVEL), SNOWBALL(EnumParticle.SNOWBALL), SPLASH(EnumParticle.SPELL),
	SUSPEND(EnumParticle.SUSPENDED), SWIRL(EnumParticle.SPELL_MOB), THUNDERCLOUD(EnumParticle.VILLAGER_ANGRY),
	TOWN_AURA(EnumParticle.TOWN_AURA), VOID(EnumParticle.SUSPENDED_DEPTH), WATER(EnumParticle.DRIP_WATER),
	WATER_DROP(EnumParticle.WATER_DROP), WATER_SPLASH(EnumParticle.WATER_SPLASH), WATER_WAKE(EnumParticle.WATER_WAKE),
	WITCH_MAGIC(EnumParticle.SPELL_WITCH);

	/**
	 * This field is set only by the constructor and read only in sendToLocation.
	 */
	private EnumParticle particle;

	ParticleEffects(EnumParticle particle) {
		this.particle = particle;
	}

	/**
	 * Sends the particle to every player in the location's world.
	 */
	public static void sendToLocation(ParticleEffects effect, Location location, float offsetX, float offsetY, float offsetZ,
			float speed, int count) {
		// The location's double coordinates are narrowed to float for the packet. The offsets,
		// speed and count are passed through unchanged.
		PacketPlayOutWorldParticles packet = new PacketPlayOutWorldParticles(effect.particle, true, (float) location.getX(),
				(float) location.getY(), (float) location.getZ(), offsetX, offsetY, offsetZ, speed, count);
		// One packet object is sent to every player in the location's world; players in other
		// worlds get nothing. The cast works only on a CraftBukkit player.
		for (Player p : location.getWorld().getPlayers()) {
			((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
		}
	}
}
