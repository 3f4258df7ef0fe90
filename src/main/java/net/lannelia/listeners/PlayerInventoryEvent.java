/*
 * Protects the arena hotbar items and handles clicks with them. The leave item and checkpoint
 * item, whose materials come from config, and the firework charge cannot be clicked or dragged in
 * inventories while the player is in an arena, and they are put back when dropped. Using an item
 * in hand runs 'speedrun leave' on a right-click with the leave item and 'speedrun back' with the
 * checkpoint item. A firework charge cycles through three named states that decide which online
 * players the user sees.
 */
package net.lannelia.listeners;

import net.lannelia.game.Game;
import net.lannelia.speedrun.SpeedRun;
import net.lannelia.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.inventory.InventoryMoveItemEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.FireworkEffectMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class PlayerInventoryEvent implements Listener {
    private SpeedRun plugin;

    public PlayerInventoryEvent(SpeedRun plugin) {
        this.plugin = plugin;
    }

    /**
     * Both configured names are resolved with Material.valueOf on every call, which throws
     * IllegalArgumentException for a name that is no Material and NullPointerException when the
     * key is absent; a null stack is never denied. Example: with Items.LEAVE.item set to BED,
     * every bed stack counts as denied, whatever its name.
     */
    private boolean isTypeDenied(ItemStack item)
    {
        if (item == null) {
            return false;
        }
        Material type = item.getType();
        String leaveItemName = this.plugin.getDefConfig().getYaml().getString("Items.LEAVE.item");
        String checkpointItemName = this.plugin.getDefConfig().getYaml().getString("Items.CHECKPOINT.item");
        return (type.equals(Material.valueOf(leaveItemName))) || (type.equals(Material.valueOf(checkpointItemName))) || (type.equals(Material.FIREWORK_CHARGE));
    }

    @EventHandler(priority=EventPriority.LOWEST, ignoreCancelled=true)
    public void onClickInventory(InventoryClickEvent e)
    {
        if (SpeedRun.areny != null)
        {
            Player player = (Player)e.getWhoClicked();
            Game arena = Utils.getArenaByPlayer(player);
            if (arena != null) {
                // Sets the cancel flag to the check's result; with ignoreCancelled this runs only
                // on events not yet cancelled, so passing false here undoes no earlier cancel, and
                // later handlers may still cancel.
                e.setCancelled(isTypeDenied(e.getCurrentItem()));
            }
        }
    }

    @EventHandler(priority=EventPriority.LOWEST, ignoreCancelled=true)
    public void onDragInventory(InventoryDragEvent e)
    {
        Player player = (Player)e.getWhoClicked();
        if (SpeedRun.areny != null)
        {
            Game arena = Utils.getArenaByPlayer(player);
            if (arena != null) {
                // getOldCursor is the stack held on the cursor before the drag, the item being
                // spread over the slots.
                e.setCancelled(isTypeDenied(e.getOldCursor()));
            }
        }
    }

    @EventHandler(priority=EventPriority.LOWEST, ignoreCancelled=true)
    public void onMoveItemInventory(InventoryMoveItemEvent e)
    {
        if ((e instanceof Player))
        {
            InventoryHolder ih = e.getSource().getHolder();
            Player player = (Player)ih;
            if (SpeedRun.areny != null)
            {
                Game arena = Utils.getArenaByPlayer(player);
                if (arena != null) {
                    e.setCancelled(isTypeDenied(e.getItem()));
                }
            }
        }
    }

    @EventHandler(priority=EventPriority.HIGHEST, ignoreCancelled=true)
    public void onDropItem(PlayerDropItemEvent e)
    {
        // The slot and a clone are taken before the dropped entity is removed, so the restored
        // stack does not depend on that entity. Unlike click and drag, this applies to players
        // outside arenas too.
        PlayerInventory inv = e.getPlayer().getInventory();
        int slot = inv.getHeldItemSlot();
        ItemStack item = e.getItemDrop().getItemStack().clone();
        if (isTypeDenied(item))
        {
            e.getItemDrop().remove();
            // Puts the item back into the held slot the drop came from; a drop from the inventory
            // screen leaves the held slot taken, and the item goes to a free slot instead.
            if (inv.getItem(slot) == null) {
                inv.setItem(slot, item);
            } else {
                inv.addItem(item);
            }
        }
    }

    @EventHandler
    public void handle(PlayerInteractEvent event)
    {
        Player eventPlayer = event.getPlayer();
        PlayerInventory inv = eventPlayer.getInventory();
        Material type = event.getMaterial();
        // type is the material of the interaction's item, while heldItem supplies the display name
        // that picks the visibility state.
        ItemStack heldItem = eventPlayer.getItemInHand();
        boolean deny = true;
        if (eventPlayer.getItemInHand() != null)
        {
            String leaveItemName = this.plugin.getDefConfig().getYaml().getString("Items.LEAVE.item");
            if (((event.getAction() == Action.RIGHT_CLICK_BLOCK) || (event.getAction() == Action.RIGHT_CLICK_AIR)) && (eventPlayer.getItemInHand().getType().equals(Material.valueOf(leaveItemName)))) {
                // The leave item acts only on right-clicks, while the checkpoint check below has
                // no action test, so a left-click with that item also runs 'speedrun back'.
                Bukkit.getServer().dispatchCommand(eventPlayer, "speedrun leave");
            }
            String checkpointItemName = this.plugin.getDefConfig().getYaml().getString("Items.CHECKPOINT.item");
            if (eventPlayer.getItemInHand().getType().equals(Material.valueOf(checkpointItemName))) {
                Bukkit.dispatchCommand(eventPlayer, "speedrun back");
            }
            // The visibility item cycles between showing all players, only VIP players and only operators;
            // an unnamed charge has no display name, so the configured names are the ones compared
            if ((type.equals(Material.FIREWORK_CHARGE)) && (this.plugin.getDefConfig().getYaml().getString("Items.VISIBLE.all").replace("&", "\u00a7").equalsIgnoreCase(heldItem.getItemMeta().getDisplayName())) && (eventPlayer.hasPermission(String.valueOf(this.plugin.getDefConfig().getYaml().getString("Permissions.permission-vip"))))) {
                // From 'all', a player with the VIP permission gets a red toggle named by
                // Items.VISIBLE.nul, and only operators stay visible. This branch must come before
                // the next one, which also matches the 'all' name: a player without the permission
                // falls through to it and goes straight from all to vip.
                ItemStack firework = new ItemStack(Material.FIREWORK_CHARGE);
                FireworkEffectMeta fireworkMeta = (FireworkEffectMeta)firework.getItemMeta();
                fireworkMeta.setEffect(FireworkEffect.builder().withColor(Color.RED).build());
                firework.setItemMeta(fireworkMeta);
                ItemMeta meta = firework.getItemMeta();
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', this.plugin.getDefConfig().getYaml().getString("Items.VISIBLE.nul")));
                firework.setItemMeta(meta);
                eventPlayer.playSound(eventPlayer.getLocation(), Sound.CLICK, 1.0F, 1.0F);
                // The new toggle always lands in hotbar slot 4, whichever slot held the old one.
                inv.setItem(4, firework);
                for (Player player : Bukkit.getOnlinePlayers()) {
                    if (player.isOp()) {
                        eventPlayer.showPlayer(player);
                    } else {
                        // showPlayer and hidePlayer change only what eventPlayer sees; other
                        // players' views are untouched.
                        eventPlayer.hidePlayer(player);
                    }
                }
            } else if (((type.equals(Material.FIREWORK_CHARGE)) && (this.plugin.getDefConfig().getYaml().getString("Items.VISIBLE.all").replace("&", "\u00a7").equalsIgnoreCase(heldItem.getItemMeta().getDisplayName()))) || ((type.equals(Material.FIREWORK_CHARGE)) && (this.plugin.getDefConfig().getYaml().getString("Items.VISIBLE.nul").replace("&", "\u00a7").equalsIgnoreCase(heldItem.getItemMeta().getDisplayName())))) {
                ItemStack firework = new ItemStack(Material.FIREWORK_CHARGE);
                FireworkEffectMeta fireworkMeta = (FireworkEffectMeta)firework.getItemMeta();
                fireworkMeta.setEffect(FireworkEffect.builder().withColor(Color.YELLOW).build());
                firework.setItemMeta(fireworkMeta);
                ItemMeta meta = firework.getItemMeta();
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', this.plugin.getDefConfig().getYaml().getString("Items.VISIBLE.vip")));
                firework.setItemMeta(meta);
                eventPlayer.playSound(eventPlayer.getLocation(), Sound.CLICK, 1.0F, 1.0F);
                inv.setItem(4, firework);
                for (Player player : Bukkit.getOnlinePlayers()) {
                    // The VIP permission node is read from config again for each online player;
                    // players holding it stay visible and all others are hidden.
                    if (player.hasPermission(String.valueOf(this.plugin.getDefConfig().getYaml().getString("Permissions.permission-vip")))) {
                        eventPlayer.showPlayer(player);
                    } else {
                        eventPlayer.hidePlayer(player);
                    }
                }
            } else if ((type.equals(Material.FIREWORK_CHARGE)) && (this.plugin.getDefConfig().getYaml().getString("Items.VISIBLE.vip").replace("&", "\u00a7").equalsIgnoreCase(heldItem.getItemMeta().getDisplayName()))) {
                ItemStack firework = new ItemStack(Material.FIREWORK_CHARGE);
                FireworkEffectMeta fireworkMeta = (FireworkEffectMeta)firework.getItemMeta();
                fireworkMeta.setEffect(FireworkEffect.builder().withColor(Color.LIME).build());
                firework.setItemMeta(fireworkMeta);
                ItemMeta meta = firework.getItemMeta();
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', this.plugin.getDefConfig().getYaml().getString("Items.VISIBLE.all")));
                firework.setItemMeta(meta);
                eventPlayer.playSound(eventPlayer.getLocation(), Sound.CLICK, 1.0F, 1.0F);
                inv.setItem(4, firework);
                for (Player player : Bukkit.getOnlinePlayers())
                {
                    eventPlayer.showPlayer(player);
                    // refreshChunk takes the chunk's x and z: a block coordinate divided by 16.
                    int x = player.getLocation().getBlockX() >> 4;
                    int z = player.getLocation().getBlockZ() >> 4;
                    // Example: block x -37 >> 4 gives chunk -3, since the arithmetic shift rounds
                    // toward negative infinity. The chunk is refreshed in both the other player's
                    // world and the viewer's world.
                    player.getWorld().refreshChunk(x, z);
                    eventPlayer.getWorld().refreshChunk(x, z);
                }
            }
            else
            {
                // deny stays true only when a visibility branch ran, so a leave or checkpoint
                // click ends here with false and its event is not cancelled.
                deny = false;
            }
            if (deny) {
                if (SpeedRun.areny != null)
                {
                    Game arena = Utils.getArenaByPlayer(eventPlayer);
                    if (arena != null)
                    {
                        // Inside an arena both the block use and the item use are denied and the
                        // event is cancelled, so a toggle click does not also act on the world.
                        event.setUseInteractedBlock(Event.Result.DENY);
                        event.setUseItemInHand(Event.Result.DENY);
                        event.setCancelled(true);
                    }
                }
            }
        }
    }
}
