/*
 * Runs the plugin end to end in ConsoleServer, feeding it console lines and checking player
 * fields, received messages, the saved spawn file and the printed console text. Before each test a
 * fresh server loads the plugin, Alice joins and is made op, Bob joins without op, and both
 * message lists are emptied; the saved spawn file is deleted once before all tests.
 */
package de.lorretec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.lorretec.manager.TeleportManager;
import de.lorretec.util.Data;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import server.ConsoleServer;

/**
 * Drives the plugin through the stand-in server, which loads it from plugin.yml as a server does.
 */
class MainTest {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private ConsoleServer server;
    private Player alice;
    private Player bob;

    @BeforeAll
    static void removeSavedSpawn() {
        // delete gives false when no file exists, which is ignored, so a first run works too.
        new File("plugins/SystemV1/locations.yml").delete();
    }

    @BeforeEach
    void start() throws Exception {
        server = new ConsoleServer(new PrintStream(out, true, StandardCharsets.UTF_8));
        server.load(getClass().getClassLoader());
        // In this server hasPermission returns op, so only Alice passes permission checks;
        // errorPaths relies on Bob failing them.
        run("join Alice", "op Alice", "join Bob");
        alice = Bukkit.getPlayer("Alice");
        bob = Bukkit.getPlayer("Bob");
        // Joining can already send messages, such as the no-spawn notice Carol receives, so the
        // lists are emptied first.
        alice.messages.clear();
        bob.messages.clear();
    }

    private void run(String... lines) {
        for(String line : lines) {
            server.run(line);
        }
    }

    private static List<String> said(String... messages) {
        return Arrays.stream(messages).map(m -> Data.getPrefix() + m).toList();
    }

    @Test
    void flyTogglesForSelfAndOthers() {
        for(String target : List.of("", " bob")) {
            Player p = target.isEmpty() ? alice : bob;
            run("Alice /fly" + target);
            assertTrue(p.allowFlight && p.flying);
            // A nonzero fall distance shows that switching flight off resets it to 0.
            p.fallDistance = 7;
            run("Alice /fly" + target);
            assertEquals(List.of(false, false, 0f), List.of(p.allowFlight, p.flying, p.fallDistance));
        }
        assertEquals(said("Dein Flugmodus wurde aktiviert.", "Dein Flugmodus wurde deaktiviert.",
                "Du hast den Flugmodus für Bob aktivert.", "Du hast den Flugmodus für Bob deaktivert."), alice.messages);
    }

    @Test
    void healAndFeedForSelfAndOthers() {
        for(String target : List.of("", " Bob")) {
            Player p = target.isEmpty() ? alice : bob;
            // hurt sets health 5 and food 3; /feed then brings only food to 20, leaving health at
            // 5, while the later /heal brings both to 20.
            run("hurt " + p.getName() + " 5 3", "Alice /feed" + target);
            assertEquals(List.of(5.0, 20), List.of(p.health, p.food));
            run("hurt " + p.getName() + " 5 3", "Alice /heal" + target);
            assertEquals(List.of(20.0, 20), List.of(p.health, p.food));
        }
        assertEquals(said("Du wurdest gefüttert.", "Du wurdest geheilt."), bob.messages);
    }

    // TeleportManager's conf is static, so the steps that depend on whether a spawn is set stay here.
    @Test
    void setSpawnThenSpawnAndJoin() {
        // Both run before any spawn exists, which relies on removeSavedSpawn having deleted the
        // saved file.
        run("join Carol", "Bob /spawn");
        assertEquals(said("Es wurde kein Spawn gesetzt!"), Bukkit.getPlayer("Carol").messages);
        assertEquals(said("Es wurde kein Spawn gesetzt!"), bob.messages);

        // The expected coordinates are block centres of the move: floor(10.7) is 10, plus 0.5
        // gives 10.5; floor(-3.2) is -4, plus 0.5 gives -3.5; Y 64 stays.
        run("move Alice 10.7 64 -3.2 90 10", "Alice /setspawn", "Bob /spawn", "join Dave");
        YamlConfiguration saved = YamlConfiguration.loadConfiguration(TeleportManager.file);
        assertEquals(10.5, saved.getDouble("Spawn.X"));
        assertEquals(64, saved.getDouble("Spawn.Y"));
        assertEquals(-3.5, saved.getDouble("Spawn.Z"));
        for(Player p : List.of(bob, Bukkit.getPlayer("Dave"))) {
            assertEquals(List.of(10.5, 64.0, -3.5, 90f), List.of(p.location.x, p.location.y, p.location.z, p.location.yaw));
        }
    }

    @Test
    void joinAndQuitLines() {
        run("quit Bob");
        assertNull(Bukkit.getPlayer("Bob"));
        String console = out.toString(StandardCharsets.UTF_8);
        // The server prints each event's message, so "+ Alice" and "- Bob" come from the listener
        // replacing the default joined and left text; the newlines make each a whole line.
        assertTrue(console.contains("\n+ Alice\n") && console.contains("\n+ Bob\n") && console.endsWith("\n- Bob\n"), console);
    }

    @Test
    void errorPaths() {
        run("Bob /fly", "Bob /heal Alice", "Bob /setspawn", "Alice /feed Nobody", "Alice /fly a b", "/spawn");
        assertEquals(said(Data.getMissingperms(), Data.getMissingperms(), Data.getMissingperms()), bob.messages);
        // Alice gets no extra "/fly" line for two arguments, so the command returned true after
        // sending its own usage text.
        assertEquals(said(Data.getPlayernotfound(), "Nutze /fly [Spieler]"), alice.messages);
        assertTrue(out.toString(StandardCharsets.UTF_8).endsWith("Du musst ein Spieler sein\n"));
    }
}
