// Stand-in for a Minecraft server, driven from its console: it loads the plugins, holds one world
// and the online players, and reads lines of standard input that say what players and the console do.
package server;

import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer {
    public final World world = new World("world");
    public final Map<String, Player> players = new HashMap<>();
    public final PluginManager pluginManager = new PluginManager();
    public final CommandSender console = message -> print("[Console] " + message);
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final PrintStream out;

    public ConsoleServer(PrintStream out) {
        this.out = out;
        Bukkit.server = this;
    }

    public static void main(String[] args) throws Exception {
        ConsoleServer server = new ConsoleServer(System.out);
        File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        for(File jar : jars == null ? new File[0] : jars) {
            server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, ConsoleServer.class.getClassLoader()));
        }
        Scanner in = new Scanner(System.in);
        while(in.hasNextLine()) {
            try {
                server.run(in.nextLine());
            } catch(RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    // Loads the plugin whose plugin.yml the loader holds: its main class, its commands, then onEnable.
    @SuppressWarnings("unchecked")
    public void load(ClassLoader loader) throws Exception {
        Map<String, Object> yml;
        try(InputStream in = loader.getResourceAsStream("plugin.yml")) {
            yml = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
        // Only the names under commands are read; descriptions, aliases and usage in plugin.yml
        // are ignored, unlike Bukkit.
        for(String name : ((Map<String, Object>) yml.getOrDefault("commands", Map.of())).keySet()) {
            PluginCommand command = new PluginCommand();
            commands.put(name, command);
            plugin.commands.put(name, command);
        }
        plugin.onEnable();
    }

    public void run(String line) {
        String[] w = line.trim().split("\\s+");
        if(w[0].startsWith("/")) {
            dispatch(console, w, 0);
            return;
        }
        if(w[0].equals("join") && w.length > 1) {
            // Every player joins at the same fixed place; a real server puts them at the world
            // spawn or where they last were.
            players.put(w[1].toLowerCase(), new Player(w[1], new Location(world, 0.5, 64, 0.5, 0, 0)));
        }
        boolean typed = w.length > 1 && w[1].startsWith("/");
        Player p = Bukkit.getPlayer(typed ? w[0] : w.length > 1 ? w[1] : "");
        if(p == null) {
            print("No player online for: " + line);
            return;
        }
        switch(typed ? "/" : w[0]) {
            case "/":
                dispatch(p, w, 1);
                break;
            case "join":
                event(new PlayerJoinEvent(p, p.getName() + " joined"));
                break;
            case "quit":
                event(new PlayerQuitEvent(p, p.getName() + " left"));
                players.remove(p.getName().toLowerCase());
                break;
            case "op":
                p.op = true;
                break;
            case "move":
                p.location = new Location(world, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]),
                        Float.parseFloat(w[5]), Float.parseFloat(w[6]));
                break;
            case "hurt":
                p.health = Double.parseDouble(w[2]);
                p.food = Integer.parseInt(w[3]);
                p.maxHealth = w.length > 4 ? Double.parseDouble(w[4]) : p.maxHealth;
                break;
            case "status":
                Location l = p.location;
                print(p.getName() + ": health " + p.health + ", food " + p.food + ", allowFlight " + p.allowFlight
                        + ", flying " + p.flying + ", fallDistance " + p.fallDistance + ", at " + l.world.getName()
                        + " " + l.x + " " + l.y + " " + l.z + " " + l.yaw + " " + l.pitch);
                break;
            default:
                print("Unknown line: " + line);
        }
    }

    // As a server does, a command whose executor returns false also sends its usage.
    private void dispatch(CommandSender sender, String[] w, int at) {
        String label = w[at].substring(1);
        PluginCommand command = commands.get(label.toLowerCase());
        if(command == null) {
            sender.sendMessage("Unknown command: /" + label);
        } else if(!command.executor.onCommand(sender, command, label, Arrays.copyOfRange(w, at + 1, w.length))) {
            // Only /label is sent here; Bukkit sends the usage that plugin.yml declares, with
            // <command> replaced by the label.
            sender.sendMessage("/" + label);
        }
    }

    private void event(PlayerEvent e) {
        pluginManager.callEvent(e);
        if(e.message != null) {
            print(e.message);
        }
    }

    // The console shows no chat colours, so their § codes are left out.
    public void print(String line) {
        out.println(line.replaceAll("§.", ""));
    }
}
