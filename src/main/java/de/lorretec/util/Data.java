/*
 * Holds the shared chat prefix and fixed error texts that the commands append. The § sequences are
 * Minecraft colour and format codes.
 */
package de.lorretec.util;

public class Data {
    /**
     * Ends with a reset and grey, so appended text starts grey.
     */
    private static String prefix = "§6§lSys§e§ltem §r§8● §7";
    private static String nonplayer = "§cDu musst ein Spieler sein";
    private static String missingperms = "§cDazu hast du keine Rechte!";
    private static String playernotfound = "§cDieser Spieler wurde nicht gefunden.";

    private static String version = "0.01";

    public static String getPrefix() {
        return prefix;
    }

    public static String getNonplayer() {
        return nonplayer;
    }

    public static String getMissingperms() {
        return missingperms;
    }

    public static String getPlayernotfound() {
        return playernotfound;
    }

    public static String getVersion() {
        return version;
    }

}
