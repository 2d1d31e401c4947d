// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.Collection;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    static Server server;

    public static Server getServer() { return server; }
    public static Collection<Player> getOnlinePlayers() { return server.getOnlinePlayers(); }
    public static BukkitScheduler getScheduler() { return server.getScheduler(); }
    /**
     * These values are fixed in this stub, unlike Bukkit, which asks the running server.
     */
    public static String getName() { return "Stand-in"; }
    public static String getVersion() { return "1.12.2-standin"; }
    public static boolean getOnlineMode() { return false; }
}
