// Stand-in for the Bukkit API: runs a command; false makes the server send the usage too.
package org.bukkit.command;

public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
