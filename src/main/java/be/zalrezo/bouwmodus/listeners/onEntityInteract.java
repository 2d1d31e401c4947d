/*
 * Blocks builders from right-clicking storage and furnace minecarts. Each of the three entity
 * types has its own interactions flag and message, and a match with the flag true cancels the
 * event.
 */
package be.zalrezo.bouwmodus.listeners;

import be.zalrezo.bouwmodus.BouwModus;
import be.zalrezo.bouwmodus.Config.messages;
import be.zalrezo.bouwmodus.utils.Utils;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;

public class onEntityInteract implements Listener {

    @EventHandler
    public void entityInteractEvent(PlayerInteractEntityEvent e) {
        Player p = e.getPlayer();
        if (BouwModus.bouwers.contains(p.getUniqueId())) {
            // Any other entity, including item frames handled by OnItemFrameClick, leaves the
            // event untouched here.
            if (e.getRightClicked().getType().equals(EntityType.MINECART_CHEST)) {
                // With the flag false the return leaves the interaction allowed, and since the
                // branches are exclusive nothing else is skipped.
                if (!BouwModus.get().getConfig().getBoolean("interactions.minecart_chest"))
                    return;
                e.setCancelled(true);
                p.sendMessage(Utils.chat(messages.getCustomConfig1().getString("minecart_chest")));
            } else if (e.getRightClicked().getType().equals(EntityType.MINECART_FURNACE)) {
                if (!BouwModus.get().getConfig().getBoolean("interactions.minecart_furnace"))
                    return;
                e.setCancelled(true);
                p.sendMessage(Utils.chat(messages.getCustomConfig1().getString("minecart_furnace")));
            } else if (e.getRightClicked().getType().equals(EntityType.MINECART_HOPPER)) {
                if (!BouwModus.get().getConfig().getBoolean("interactions.minecart_hopper"))
                    return;
                e.setCancelled(true);
                p.sendMessage(Utils.chat(messages.getCustomConfig1().getString("minecart_hopper")));
            }
        }
    }
}
