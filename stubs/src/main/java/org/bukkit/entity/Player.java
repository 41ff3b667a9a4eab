// Stand-in for the Bukkit API: an online player, whose state the server and tests read from its fields.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;
    public final List<String> messages = new ArrayList<>();
    public boolean op, allowFlight, flying;
    public double health = 20, maxHealth = 20;
    public int food = 20;
    public float fallDistance;
    public Location location;

    public Player(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        Bukkit.server.print("[" + name + "] " + message);
    }

    // Without a permissions plugin, permissions that no plugin declares belong to ops only.
    public boolean hasPermission(String permission) {
        return op;
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean allowFlight) {
        this.allowFlight = allowFlight;
    }

    public void setFlying(boolean flying) {
        // Unlike Bukkit, this allows flying without allowFlight.
        this.flying = flying;
    }

    public void setFallDistance(float fallDistance) {
        this.fallDistance = fallDistance;
    }

    public double getMaxHealth() {
        return maxHealth;
    }

    // As on a server, health above the maximum is refused.
    public void setHealth(double health) {
        // Bukkit also refuses health below zero; this stub does not.
        if(health > maxHealth) {
            throw new IllegalArgumentException("health above " + maxHealth);
        }
        this.health = health;
    }

    public void setFoodLevel(int food) {
        this.food = food;
    }

    public World getWorld() {
        return location.world;
    }

    public Location getLocation() {
        return location;
    }

    public boolean teleport(Location location) {
        if(location.world == null) {
            throw new IllegalArgumentException("location.world");
        }
        this.location = location;
        return true;
    }
}
