/*
 * Restores a builder who quits: it removes them from build mode, clears the creative inventory,
 * sets survival and writes back the stored contents and armor, then drops the stored entries.
 */
package be.zalrezo.bouwmodus.listeners;

import be.zalrezo.bouwmodus.BouwModus;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;

public class OnLeave implements Listener {

    @EventHandler
    public void leaveEvent(PlayerQuitEvent e)
    {
        Player p = e.getPlayer();
        if (BouwModus.bouwers.contains(p.getUniqueId()))
        {
            BouwModus.bouwers.remove(p.getUniqueId());

            ItemStack[] contents = BouwModus.bouwersInventory.get(p.getUniqueId());
            ItemStack[] armor = BouwModus.bouwersArmor.get(p.getUniqueId());

            // Night vision is removed here whatever the night_vision config says, unlike in the
            // command.
            if (p.hasPotionEffect(PotionEffectType.NIGHT_VISION)) p.removePotionEffect(PotionEffectType.NIGHT_VISION);

            p.getInventory().clear();
            p.setGameMode(GameMode.SURVIVAL);

            p.getInventory().setContents(contents);
            p.getInventory().setArmorContents(armor);
            // Removing the entries keeps the maps in step with bouwers, so a later /bouw starts
            // from a fresh save.
            BouwModus.bouwersInventory.remove(p.getUniqueId());
            BouwModus.bouwersArmor.remove(p.getUniqueId());
        }
    }
}
