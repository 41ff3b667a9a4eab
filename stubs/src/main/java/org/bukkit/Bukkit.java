// Stand-in for the Bukkit API: static access to the one running stand-in server.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

import server.ConsoleServer;

public final class Bukkit {
    public static ConsoleServer server;

    public static Player getPlayer(String name) {
        // Exact names only, ignoring case; Bukkit also matches a name's start.
        return server.players.get(name.toLowerCase());
    }

    public static World getWorld(String name) {
        return server.world.getName().equals(name) ? server.world : null;
    }

    public static PluginManager getPluginManager() {
        return server.pluginManager;
    }

    public static CommandSender getConsoleSender() {
        return server.console;
    }
}
