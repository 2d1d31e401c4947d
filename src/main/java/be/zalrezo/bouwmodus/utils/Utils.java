package be.zalrezo.bouwmodus.utils;

import org.bukkit.ChatColor;

public class Utils {

    /**
     * Translates the '&' colour codes of a config or message text.
     */
    public static String chat(String s) {
        // A null text throws, so a missing message key fails here.
        return ChatColor.translateAlternateColorCodes('&', s);
    }
}
