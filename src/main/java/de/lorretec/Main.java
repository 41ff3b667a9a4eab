/*
 * On enable, binds five commands to one new executor each, registers one Listeners instance with
 * this plugin as owner, then prints a load line from Data's prefix and version to the console.
 */
package de.lorretec;

import de.lorretec.cmd.Feed;
import de.lorretec.cmd.Heal;
import de.lorretec.cmd.SetSpawn;
import de.lorretec.cmd.Spawn;
import de.lorretec.cmd.fly;
import de.lorretec.listener.Listeners;
import de.lorretec.util.Data;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point: gives every command of plugin.yml its executor and registers the listeners.
 */
public class Main extends JavaPlugin {
    @Override
    public void onEnable() {
        // getCommand gives null for a name that plugin.yml does not declare, so all five names
        // must be declared there or setExecutor throws.
        getCommand("fly").setExecutor(new fly());
        getCommand("heal").setExecutor(new Heal());
        getCommand("feed").setExecutor(new Feed());
        getCommand("spawn").setExecutor(new Spawn());
        getCommand("setspawn").setExecutor(new SetSpawn());
        Bukkit.getPluginManager().registerEvents(new Listeners(), this);
        Bukkit.getConsoleSender().sendMessage(Data.getPrefix() + "Das Plugin wurde geladen. Version " + Data.getVersion());
    }
}
