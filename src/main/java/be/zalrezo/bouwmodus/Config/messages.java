/*
 * Loads messages.yml from the plugin's data folder into one static configuration that all callers
 * share. The getter gives null until the loader has run.
 */
package be.zalrezo.bouwmodus.Config;

import be.zalrezo.bouwmodus.BouwModus;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class messages {

    private static FileConfiguration customConfig1;

    // Runs before BouwModus.get() is set, so the plugin is found through the plugin manager.
    public static void createCustomConfig1() {
        BouwModus plugin = (BouwModus) Bukkit.getServer().getPluginManager().getPlugin("BouwModus");
        File file = new File(plugin.getDataFolder(), "messages.yml");
        // The packed default is copied only when the file is absent, so an edited file is never
        // overwritten.
        if (!file.exists())
            plugin.saveResource("messages.yml", false);
        customConfig1 = YamlConfiguration.loadConfiguration(file);
    }

    public static FileConfiguration getCustomConfig1() {
        return customConfig1;
    }
}
