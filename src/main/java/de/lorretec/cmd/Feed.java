/*
 * Runs the feed command. With no argument the player fills their own hunger bar; with one name
 * they fill that online player's. Any other argument count gets a usage hint. Console senders are
 * refused before the arguments are read, and each branch checks its own permission first.
 */
package de.lorretec.cmd;

import de.lorretec.util.Data;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Feed implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(sender instanceof Player) {
            Player p = (Player) sender;
            if(args.length == 0) {
                if(p.hasPermission("system.command.feed")) {
                    // 20 is a full hunger bar; saturation is not touched.
                    p.setFoodLevel(20);
                    p.sendMessage(Data.getPrefix() + "Du wurdest gefüttert.");
                } else {
                    p.sendMessage(Data.getPrefix() + Data.getMissingperms());
                }
            } else if(args.length == 1) {
               if(p.hasPermission("system.command.feed.other")) {
                   // Null when no online player matches the name, which the else branch reports.
                   Player target = Bukkit.getPlayer(args[0]);
                   if(target != null) {
                       target.setFoodLevel(20);
                       target.sendMessage(Data.getPrefix() + "Du wurdest gefüttert.");
                       p.sendMessage(Data.getPrefix() + "Du hast diesen Spieler gefüttert.");
                   } else {
                       p.sendMessage(Data.getPrefix() + Data.getPlayernotfound());
                   }
               } else {
                   p.sendMessage(Data.getPrefix() + Data.getMissingperms());
               }
            } else {
                p.sendMessage(Data.getPrefix() + "Nutze /feed [Spieler]");
            }
        } else {
            sender.sendMessage(Data.getPrefix() + Data.getNonplayer());
        }
        // Returning true on every path stops Bukkit from also printing the command's usage text,
        // because the hint is already sent by hand.
        return true;
    }
}
