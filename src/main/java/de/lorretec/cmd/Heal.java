/*
 * Restores health and hunger for the sender or, given one name, for another online player. It
 * branches the same way as the feed command: the sender must be a player, the argument count picks
 * self, other or usage, and each path has its own permission node.
 */
package de.lorretec.cmd;

import de.lorretec.util.Data;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Heal implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(sender instanceof Player) {
            Player p = (Player) sender;
            if(args.length == 0) {
                if(p.hasPermission("system.command.heal")) {
                      // Health is set to the player's current maximum, so a raised maximum is
                      // filled in full. Food is also refilled to 20, so heal covers everything
                      // feed does.
                      p.setHealth(p.getMaxHealth());
                      p.setFoodLevel(20);
                      p.sendMessage(Data.getPrefix() + "Du wurdest geheilt.");
                } else {
                    p.sendMessage(Data.getPrefix() + Data.getMissingperms());
                }
            } else if(args.length == 1) {
                if(p.hasPermission("system.command.heal.other")) {
                    Player target = Bukkit.getPlayer(args[0]);
                    if(target != null) {
                        // The maximum is read from the target, not the sender, because the two can
                        // differ.
                        target.setHealth(target.getMaxHealth());
                        target.setFoodLevel(20);
                        target.sendMessage(Data.getPrefix() + "Du wurdest geheilt.");
                        p.sendMessage(Data.getPrefix() + "Du hast diesen Spieler geheilt.");
                    } else {
                        p.sendMessage(Data.getPrefix() + Data.getPlayernotfound());
                    }
                } else {
                    p.sendMessage(Data.getPrefix() + Data.getMissingperms());
                }
            } else {
                p.sendMessage(Data.getPrefix() + "Nutze /heal [Spieler]");
            }
        } else {
            sender.sendMessage(Data.getPrefix() + Data.getNonplayer());
        }
        // Always true, so Bukkit never adds its own usage message.
        return true;
    }
}
