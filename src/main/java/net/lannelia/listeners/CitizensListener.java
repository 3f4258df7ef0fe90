/*
 * Reacts to right-clicks on Citizens NPCs by the NPC's name: 'back' or 'leave' either sends the
 * player to the lobby server over the BungeeCord plugin channel or takes them out of their arena,
 * and 'join' runs the join command as the player. A shared static list holds players whose click
 * is being handled, so a repeated event for the same player during that handling is ignored.
 */
package net.lannelia.listeners;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import java.util.ArrayList;

import net.citizensnpcs.api.event.NPCRightClickEvent;
import net.lannelia.game.Game;
import net.lannelia.language.LanguageIds;
import net.lannelia.speedrun.SpeedRun;
import net.lannelia.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public class CitizensListener
  implements Listener
{
  private SpeedRun plugin;
  FileConfiguration config;
  private static ArrayList alreadyConnecting = new ArrayList();
  
  public CitizensListener(SpeedRun plugin)
  {
    this.plugin = plugin;
  }
  
  @EventHandler(priority=EventPriority.HIGHEST)
  public void onPlayerClickNPC(NPCRightClickEvent e)
  {
    // Color codes are stripped and case lowered before matching, so an NPC shown as a green
    // 'Leave' still matches 'leave'.
    String name = ChatColor.stripColor(e.getNPC().getName()).toLowerCase();
    Player p = e.getClicker();
    if (!alreadyConnecting.contains(p))
    {
      alreadyConnecting.add(p);
      try
      {
        switch (name)
        {
        case "back": 
        case "leave": 
          // This reads getDefConfig() with true when the key is absent, while connectToServer
          // checks the key again in getConfig() with false when absent; a message goes out only if
          // both say true.
          if (plugin.getDefConfig().getYaml().getBoolean("BungeeCord.BungeeCord", true))
          {
            connectToLobby(p);
          }
          else
          {
            Game arena = Utils.getArenaByPlayer(p);
            if (arena != null)
            {
              arena.playerLeave(p);
              p.sendMessage(plugin.getLanguage().get(LanguageIds.TITLE) + plugin.getLanguage().get(LanguageIds.LEAVE1).replace("%arena", arena.getName()));
            }
            else
            {
              p.sendMessage(plugin.getLanguage().get(LanguageIds.TITLEERROR) + plugin.getLanguage().get(LanguageIds.BACKERROR3));
            }
          }
          break;
        case "join": 
          // The command runs as the clicking player, so that player's own permissions apply.
          Bukkit.getServer().dispatchCommand(p, "speedrun join");
          break;
        }
      }
      finally
      {
        // Removal happens after the switch, also when its handling throws, so names matching no
        // case and failed clicks still clear the player from the list.
        alreadyConnecting.remove(p);
      }
    }
  }
  
  private void connectToServer(Player p, String name)
  {
    if (plugin.getConfig().getBoolean("BungeeCord.BungeeCord"))
    {
      SpeedRun.instance.getLogger().info("Player " + p.getName() + " trying to join " + name);
      ByteArrayDataOutput out = ByteStreams.newDataOutput();
      // BungeeCord reads a 'Connect' request as two UTF strings, the subchannel and then the
      // target server name, here taken from BungeeCord.lobbyserver.
      out.writeUTF("Connect");
      out.writeUTF(name);
      p.sendPluginMessage(SpeedRun.instance, "BungeeCord", out.toByteArray());
    }
  }
  
  private void connectToLobby(Player p)
  {
    connectToServer(p, (String)plugin.getConfig().get("BungeeCord.lobbyserver"));
  }
}
