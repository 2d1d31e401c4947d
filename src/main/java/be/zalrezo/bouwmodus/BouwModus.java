/*
 * Starts and stops a build-mode plugin: enabling loads the default config and a messages file,
 * registers the listeners and the /bouw command, and disabling returns every online builder to
 * survival with their saved items. The static list and maps are shared by the command and all
 * listeners. A player is in build mode while their UUID is in bouwers, and the maps hold their
 * stashed inventory and armor until they leave it.
 */
package be.zalrezo.bouwmodus;

import be.zalrezo.bouwmodus.Config.messages;
import be.zalrezo.bouwmodus.commands.bouwCommand;
import be.zalrezo.bouwmodus.listeners.OnDrop;
import be.zalrezo.bouwmodus.listeners.OnItemFrameClick;
import be.zalrezo.bouwmodus.listeners.OnLeave;
import be.zalrezo.bouwmodus.listeners.OnPickUp;
import be.zalrezo.bouwmodus.listeners.OpenEvent;
import be.zalrezo.bouwmodus.listeners.onATMOpen;
import be.zalrezo.bouwmodus.listeners.onEntityInteract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.bstats.bukkit.Metrics;
import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffectType;

public final class BouwModus extends JavaPlugin {

    /**
     * Set only after the dependency check passes, so get() returns null if startup stopped early.
     */
    private static BouwModus instance;
    public static BouwModus get()
    {
        return instance;
    }

    public static ArrayList<UUID> bouwers = new ArrayList<>();
    public static HashMap<UUID, ItemStack[]> bouwersInventory = new HashMap<>();
    public static HashMap<UUID, ItemStack[]> bouwersArmor = new HashMap<>();

    @Override
    public void onEnable() {

        // Plugin startup logic
        saveDefaultConfig();
        // Runs before the dependency check, so the messages file is created even when startup
        // stops.
        messages.createCustomConfig1();

        // Without a plugin named MinetopiaSDB, startup stops here and no listener or command is
        // registered.
        if (getServer().getPluginManager().getPlugin("MinetopiaSDB") == null)
        {
            return;
        }

        instance = this;

        Bukkit.getServer().getPluginManager().registerEvents(new onEntityInteract(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new OpenEvent(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new OnLeave(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new OnPickUp(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new OnDrop(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new OnItemFrameClick(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new onATMOpen(), this);

        new bouwCommand(this);

        int pluginId = 13001;
        new Metrics(this, pluginId);

        System.out.print("[BouwModus] Is succesvol geladen!");

    }

    @Override
    public void onDisable() {
        // Plugin shutdown logic

        for(Player p : Bukkit.getOnlinePlayers())
        {
            // The static state does not outlast a shutdown, so builders are restored now or their
            // saved items would be lost.
            if (bouwers.contains(p.getUniqueId()))
            {
                bouwers.remove(p.getUniqueId());

                ItemStack[] contents = bouwersInventory.get(p.getUniqueId());
                ItemStack[] armor = bouwersArmor.get(p.getUniqueId());

                if (p.hasPotionEffect(PotionEffectType.NIGHT_VISION)) p.removePotionEffect(PotionEffectType.NIGHT_VISION);

                // Clearing before setContents drops whatever was gathered in creative.
                p.getInventory().clear();
                p.setGameMode(GameMode.SURVIVAL);

                p.getInventory().setContents(contents);
                p.getInventory().setArmorContents(armor);
                bouwersInventory.remove(p.getUniqueId());
                bouwersArmor.remove(p.getUniqueId());
            }
        }
    }
}
