/*
 * Toggles flight for the sender or, with one name, for another online player. The current
 * getAllowFlight value decides the direction: if flight is off, both allow-flight and flying are
 * turned on; if it is on, both are turned off. Permission checks, target lookup and the usage hint
 * follow the feed and heal commands, and when acting on another player both sides get a message.
 */
package de.lorretec.cmd;

import de.lorretec.util.Data;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class fly implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(sender instanceof Player) {
            Player p = (Player) sender;
            if(args.length == 0) {
                if(p.hasPermission("system.command.fly")) {
                    // setAllowFlight must come before setFlying, because Bukkit rejects putting a
                    // player into flight while flight is not allowed.
                    if(!p.getAllowFlight()) {
                        p.setAllowFlight(true);
                        p.setFlying(true);
                        p.sendMessage(Data.getPrefix() + "Dein Flugmodus wurde aktiviert.");
                    } else {
                        p.setAllowFlight(false);
                        p.setFlying(false);
                        // Resetting fall distance to 0 means fall damage counts only from here, so
                        // height gained while flying is not charged when the player drops.
                        p.setFallDistance(0);

                        p.sendMessage(Data.getPrefix() + "Dein Flugmodus wurde deaktiviert.");
                    }
                } else {
                    p.sendMessage(Data.getPrefix() + Data.getMissingperms());
                }
            } else if(args.length == 1) {
                if(p.hasPermission("system.command.fly.other")) {
                    // Null when no online player matches, handled by the else branch.
                    Player target = Bukkit.getPlayer(args[0]);
                    if(target != null) {
                        if(!target.getAllowFlight()) {
                            target.setAllowFlight(true);
                            target.setFlying(true);
                            target.sendMessage(Data.getPrefix() + "Dein Flugmodus wurde aktiviert.");
                            p.sendMessage(Data.getPrefix() + "Du hast den Flugmodus für " + target.getName() + " aktivert.");
                        } else {
                            target.setAllowFlight(false);
                            target.setFlying(false);
                            // Same reset as the self branch, so the target is not hurt by height
                            // built up while flying.
                            target.setFallDistance(0);
                            target.sendMessage(Data.getPrefix() + "Dein Flugmodus wurde deaktiviert.");
                            p.sendMessage(Data.getPrefix() + "Du hast den Flugmodus für " + target.getName() + " deaktivert.");
                        }
                    } else {
                        p.sendMessage(Data.getPrefix() + Data.getPlayernotfound());
                    }
                } else {
                    p.sendMessage(Data.getPrefix() + Data.getMissingperms());
                }
            } else {
                p.sendMessage(Data.getPrefix() + "Nutze /fly [Spieler]");
            }
        } else {
            sender.sendMessage(Data.getPrefix() + Data.getNonplayer());
        }
        return true;
    }
}
