package de.lorretec.manager;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Holds the spawn location in a YAML file that is loaded once when the class initializes. Every
 * read and write goes through the shared static conf.
 */
public class TeleportManager {
    public static File file = new File("plugins//SystemV1", "locations.yml");
    public static YamlConfiguration conf = YamlConfiguration.loadConfiguration(file);


    public static void setSpawnLoc(Player p) {
        conf.set("Spawn.world", p.getWorld().getName());
        // The block's centre is stored for X and Z, so a player standing at 10.7 saves 10.5 and later
        // lands in the middle of the block rather than on its corner.
        conf.set("Spawn.X", p.getLocation().getBlockX() + 0.5);
        conf.set("Spawn.Y", (double) p.getLocation().getBlockY());
        conf.set("Spawn.Z", p.getLocation().getBlockZ() + 0.5);
        conf.set("Spawn.Yaw", p.getLocation().getYaw());
        conf.set("Spawn.Pitch", p.getLocation().getPitch());
        // isSet is written last as the marker that all spawn keys exist. Callers check it before
        // teleporting.
        conf.set("Spawn.isSet", true);

        saveConfig();
    }
    public static boolean TeleportSpawnLoc(Player p) {
        // requireNonNull throws when Spawn.world is absent. A world that is not loaded leaves the
        // player where they are and returns false.
        World world = Bukkit.getWorld(Objects.requireNonNull(conf.getString("Spawn.world")));
        if(world == null) {
            return false;
        }
        double x = conf.getDouble("Spawn.X");
        double y = conf.getDouble("Spawn.Y");
        double z = conf.getDouble("Spawn.Z");

        // Yaw and pitch are read back through getDouble and narrowed, since YAML stores the saved
        // floats as numbers.
        float yaw = (float) conf.getDouble("Spawn.Yaw");
        float pitch = (float) conf.getDouble("Spawn.Pitch");

        Location loc = new Location(world, x, y, z, yaw, pitch);
        return p.teleport(loc);
    }
    /**
     * Save failures are only printed, so the in-memory config and the file can diverge.
     */
    public static void saveConfig() {
        try {
            conf.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
