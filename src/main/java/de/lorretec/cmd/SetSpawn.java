/*
 * Handles /setspawn by checking the sender in order, player first and the permission
 * system.command.setspawn second, then handing the player to TeleportManager.setSpawnLoc and
 * confirming; each failed check answers with a prefixed text from Data.
 */
package de.lorretec.cmd;

import de.lorretec.manager.TeleportManager;
import de.lorretec.util.Data;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Saves the sending player's position as the spawn that /spawn and the join use.
 */
public class SetSpawn implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(sender instanceof Player) {
            Player p = (Player) sender;
            if(p.hasPermission("system.command.setspawn")) {
                TeleportManager.setSpawnLoc(p);
                p.sendMessage(Data.getPrefix() + "Der Spawn wurde gesetzt.");
            } else {
                p.sendMessage(Data.getPrefix() + Data.getMissingperms());
            }
        } else {
            sender.sendMessage(Data.getPrefix() + Data.getNonplayer());
        }
        // Returning true on every path keeps the server from adding its usage line, since the
        // failure messages already explain the problem.
        return true;
    }
}
