/*
 * Teleports the calling player to the spawn saved in TeleportManager's shared config. It tells the
 * player when no spawn was saved or when the spawn's world is not loaded.
 */
package de.lorretec.cmd;

import de.lorretec.manager.TeleportManager;
import de.lorretec.util.Data;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Spawn implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(sender instanceof Player) {
            Player p = (Player) sender;
            // Checked first because TeleportSpawnLoc throws when no world name is stored.
            if(TeleportManager.conf.getBoolean("Spawn.isSet")) {
                // False covers both an unloaded world and a teleport the server refused.
                if(TeleportManager.TeleportSpawnLoc(p)) {
                    p.sendMessage(Data.getPrefix() + "Du wurdest zum Spawn teleportiert.");
                } else {
                    p.sendMessage(Data.getPrefix() + "Die Welt des Spawns ist nicht geladen!");
                }
            } else {
                p.sendMessage(Data.getPrefix() + "Es wurde kein Spawn gesetzt!");
            }
        } else {
            sender.sendMessage(Data.getPrefix() + Data.getNonplayer());
        }
        return true;
    }
}
