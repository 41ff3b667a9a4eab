// Stand-in for the Bukkit API: a command that is handed to its executor.
package org.bukkit.command;

public class Command {
}
