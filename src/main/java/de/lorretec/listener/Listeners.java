package de.lorretec.listener;

import de.lorretec.manager.TeleportManager;
import de.lorretec.util.Data;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Replaces the join and quit broadcasts, and sends joining players to the stored spawn.
 */
public class Listeners implements Listener {
    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        e.setJoinMessage("§a+ §a" + p.getName());
        // Every join, first or not, is moved to spawn once a spawn has been saved and its world is
        // loaded.
        if(TeleportManager.conf.getBoolean("Spawn.isSet")) {
            TeleportManager.TeleportSpawnLoc(p);
        } else {
            p.sendMessage(Data.getPrefix() + "Es wurde kein Spawn gesetzt!");
        }
    }
    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        Player p = e.getPlayer();
        e.setQuitMessage("§c- §c" + p.getName());
    }
}
