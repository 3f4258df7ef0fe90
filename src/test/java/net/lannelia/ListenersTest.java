/*
 * Drives the plug-in through Host much as a server would. Players join by calling the /speedrun
 * executor directly. Clicks, inventory moves, drops, deaths, quits and NPC clicks are fired as
 * events at the registered listeners. Commands that items or NPCs dispatch through the server meet
 * REFUSED, because the plug-in ends up disabled after enabling, so those commands show only as
 * that chat line.
 */
package net.lannelia;

import static net.lannelia.MoneyAndJoinTest.c;
import static org.bukkit.event.block.Action.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import net.citizensnpcs.api.event.NPCRightClickEvent;
import net.lannelia.game.Game;
import net.lannelia.listeners.PlayerInventoryEvent;
import net.lannelia.utils.Utils;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R2.entity.CraftPlayer;
import org.bukkit.entity.Item;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Game items, protection in a game, and NPCs. */
class ListenersTest {
	@TempDir
	File dir;

	/**
	 * The server's reply whenever a command is dispatched to the disabled plug-in; h.speedrun
	 * calls the executor directly and never sees it.
	 */
	static final String REFUSED = "Cannot execute command 'speedrun' in plugin SpeedRun - plugin is disabled.";

	/** Clicks with the item in that slot; true when the interaction was cancelled. */
	static boolean click(Host h, CraftPlayer p, int slot, Action action) {
		p.getInventory().setHeldItemSlot(slot);
		return h.fire(new PlayerInteractEvent(p, action, p.getItemInHand())).isCancelled();
	}

	static String visible(CraftPlayer p) {
		// The visibility item sits in slot 4; its display name, colours included, is the state the
		// cycle checks compare.
		return p.getInventory().getItem(4).getItemMeta().getDisplayName();
	}

	@Test
	void gameItemsSendCommandsCycleVisibilityAndStayPut() throws Exception {
		Host h = new Host(dir, "arenas.yml", StartTest.ARENA);
		CraftPlayer a = h.player("Ann", "speedrun.join", "speedrun.vip"), v = h.player("Vic", "speedrun.join", "speedrun.vip"),
				n = h.player("Ned", "speedrun.join"), o = h.player("Op");
		o.setOp(true);
		for (CraftPlayer p : new CraftPlayer[] { a, v, n }) h.speedrun(p, "join");
		assertEquals(c("&6Players: VIP"), visible(a));
		assertTrue(a.canSee(v)); // a VIP sees a VIP
		assertFalse(a.canSee(n));

		a.messages.clear();
		// Left-clicking the bed in slot 6 is neither cancelled nor answered; only right clicks run
		// its command.
		assertFalse(click(h, a, 6, LEFT_CLICK_AIR));
		assertTrue(a.messages.isEmpty());
		// The right clicks on the bed and on the star in slot 2 each dispatch a command, hence two
		// refusals.
		click(h, a, 6, RIGHT_CLICK_BLOCK);
		click(h, a, 2, RIGHT_CLICK_AIR);
		assertEquals(Arrays.asList(REFUSED, REFUSED), a.messages);

		n.teleport(new Location(h.world, 100, 64, -40));
		// Each right click on slot 4 is cancelled and moves to the next state: VIP, then all, then
		// none, then VIP again.
		assertTrue(click(h, a, 4, RIGHT_CLICK_AIR));
		assertEquals(c("&aPlayers: all"), visible(a));
		assertTrue(a.canSee(n));
		// Ned stands at block 100, -40, and 100 >> 4 = 6 while -40 >> 4 = -3 (floor, not
		// truncation), so this is Ned's chunk being refreshed.
		assertTrue(h.world.refreshedChunks.stream().anyMatch(k -> k[0] == 6 && k[1] == -3)); // the chunk of a block coordinate
		click(h, a, 4, RIGHT_CLICK_AIR);
		assertEquals(c("&7Players: none"), visible(a));
		// In the none state the game players are hidden, yet Op, who never joined, stays visible.
		assertTrue(a.canSee(o));
		assertFalse(a.canSee(v) || a.canSee(n));
		click(h, a, 4, RIGHT_CLICK_AIR);
		assertEquals(c("&6Players: VIP"), visible(a));
		assertTrue(a.canSee(v) && a.canSee(o));
		assertFalse(a.canSee(n));
		// Ned has no speedrun.vip, yet two clicks still end on the VIP label.
		click(h, n, 4, RIGHT_CLICK_AIR);
		click(h, n, 4, RIGHT_CLICK_AIR);
		assertEquals(c("&6Players: VIP"), visible(n));

		PlayerInventory inv = a.getInventory();
		// Clicking or dragging a game item is cancelled for a player in a game; a plain stone is
		// not, and neither is Op holding a bed outside any game.
		assertTrue(h.fire(new InventoryClickEvent(a, inv.getItem(6))).isCancelled());
		assertTrue(h.fire(new InventoryDragEvent(a, inv.getItem(4))).isCancelled());
		assertFalse(h.fire(new InventoryClickEvent(a, new ItemStack(Material.STONE))).isCancelled());
		assertFalse(h.fire(new InventoryClickEvent(o, inv.getItem(6))).isCancelled());
		// The star is dropped from the held slot 2: the listener kills the dropped entity and puts
		// the star back in that slot, while a stone drop stays in the world.
		inv.setHeldItemSlot(2);
		ItemStack star = inv.getItem(2);
		inv.setItem(2, null);
		Item drop = h.world.dropItem(a.getLocation(), star), stone = h.world.dropItem(a.getLocation(), new ItemStack(Material.STONE));
		h.fire(new PlayerDropItemEvent(a, drop));
		h.fire(new PlayerDropItemEvent(a, stone));
		assertTrue(drop.isDead());
		assertFalse(stone.isDead());
		assertEquals(star, inv.getItem(2));
		// dropped from the inventory screen, the star takes a free slot and the held item stays
		inv.setItem(2, null);
		inv.setHeldItemSlot(4);
		ItemStack held = inv.getItem(4);
		h.fire(new PlayerDropItemEvent(a, h.world.dropItem(a.getLocation(), star)));
		assertEquals(held, inv.getItem(4));
		assertEquals(star, inv.getItem(0));
		// an unnamed firework charge is no visibility item (the listener called as onEnable registered it)
		PlayerInventoryEvent items = (PlayerInventoryEvent) h.pm.getListeners(h.plugin).stream().filter(l -> l instanceof PlayerInventoryEvent).findFirst().get();
		inv.setItem(1, new ItemStack(Material.FIREWORK_CHARGE));
		inv.setHeldItemSlot(1);
		PlayerInteractEvent unnamed = new PlayerInteractEvent(a, RIGHT_CLICK_AIR, inv.getItemInHand());
		items.handle(unnamed);
		assertFalse(unnamed.isCancelled());
	}

	@Test
	void inAGameNoHungerDamageDropsQuittingLeavesAndBlocksBreakOnlyInAdminMode() throws Exception {
		// adminMode is a static collection on Game and outlives a Host; clearing it keeps an
		// earlier test's admin from changing the block-break checks.
		Game.adminMode.clear();
		Host h = new Host(dir, "arenas.yml", StartTest.ARENA);
		CraftPlayer in = h.player("In", "speedrun.join"), out = h.player("Out", "speedrun.join", "speedrun.adminmode");
		ItemStack diamond = new ItemStack(Material.DIAMOND);
		in.getInventory().setItem(0, diamond);
		h.speedrun(in, "join");
		// In is in a game and Out is not: hunger, damage and death drops are suppressed only for
		// In.
		assertTrue(h.fire(new FoodLevelChangeEvent(in, 5)).isCancelled());
		assertFalse(h.fire(new FoodLevelChangeEvent(out, 5)).isCancelled()); // out of a game, hunger goes on
		assertTrue(h.fire(new EntityDamageEvent(in)).isCancelled());
		assertFalse(h.fire(new EntityDamageEvent(out)).isCancelled());
		assertTrue(h.fire(new PlayerDeathEvent(in, new ArrayList<>(Arrays.asList(diamond)))).getDrops().isEmpty());
		assertEquals(1, h.fire(new PlayerDeathEvent(out, new ArrayList<>(Arrays.asList(diamond)))).getDrops().size());

		Block b = h.world.getBlockAt(1, 64, 1);
		// Breaking is cancelled even outside a game until /speedrun adminmode turns admin mode on;
		// a player in a game stays blocked.
		assertTrue(h.fire(new BlockBreakEvent(b, out)).isCancelled());
		h.speedrun(out, "adminmode");
		assertFalse(h.fire(new BlockBreakEvent(b, out)).isCancelled());
		assertTrue(h.fire(new BlockBreakEvent(b, in)).isCancelled());

		// Quitting takes In out of the arena and hands back the inventory held before joining: the
		// diamond returns and the bed in slot 6 is gone.
		h.fire(new PlayerQuitEvent(in));
		assertNull(Utils.getArenaByPlayer(in));
		assertEquals(diamond, in.getInventory().getItem(0));
		assertNull(in.getInventory().getItem(6));
		// Once Out is in a game, breaking is cancelled again despite the earlier adminmode
		// command.
		h.speedrun(out, "join");
		assertTrue(h.fire(new BlockBreakEvent(b, out)).isCancelled());
	}

	static String npc(Host h, CraftPlayer p, String name) {
		// The NPC's name is the colour-translated text; the answer is the last chat line, or null
		// when nothing was said.
		h.pm.callEvent(new NPCRightClickEvent(() -> c(name), p));
		return p.messages.isEmpty() ? null : p.messages.get(p.messages.size() - 1);
	}

	@Test
	void npcsJoinLeaveAndBackLocallyAndThroughBungeeCord() throws Exception {
		// Each Host writes its SpeedRun folder under the given directory, so the two Hosts here
		// use separate subfolders.
		Host h = new Host(new File(dir, "local"), "arenas.yml", StartTest.ARENA);
		CraftPlayer a = h.player("Ann", "speedrun.join");
		assertEquals(REFUSED, npc(h, a, "&aJoin"));
		String left = c("&8[&6SpeedRun&8] &7You left alpha.");
		h.speedrun(a, "join");
		// Case and colour codes in the NPC name do not matter: LEAVE and &eBack both take Ann out
		// of alpha.
		assertEquals(left, npc(h, a, "LEAVE"));
		assertNull(Utils.getArenaByPlayer(a));
		assertEquals(c("&8[&cSpeedRun&8] &cYou are not in a game."), npc(h, a, "back"));
		h.speedrun(a, "join");
		assertEquals(left, npc(h, a, "&eBack"));
		assertNull(Utils.getArenaByPlayer(a));
		assertTrue(a.pluginMessages.isEmpty());

		h = new Host(new File(dir, "bungee"), "arenas.yml", StartTest.ARENA, "config.yml", "BungeeCord:\n  BungeeCord: true\n");
		a = h.player("Ann");
		// With BungeeCord on, leave and back say nothing in chat, even to a player without
		// permissions, and each sends one Connect message for lobby.
		assertNull(npc(h, a, "leave"));
		assertNull(npc(h, a, "back"));
		// The expected payload is built the same way: two writeUTF strings, each a length prefix
		// then its bytes.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeUTF("Connect");
		out.writeUTF("lobby");
		assertEquals(2, a.pluginMessages.size());
		for (Object[] m : a.pluginMessages) {
			assertEquals("BungeeCord", m[0]);
			assertArrayEquals(bytes.toByteArray(), (byte[]) m[1]);
		}
	}
}
