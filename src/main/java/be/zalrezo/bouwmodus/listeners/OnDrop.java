/*
 * Stops players in build mode from dropping items when interactions.drop is true, and tells them
 * why with the drop message.
 */
package be.zalrezo.bouwmodus.listeners;

import be.zalrezo.bouwmodus.BouwModus;
import be.zalrezo.bouwmodus.Config.messages;
import be.zalrezo.bouwmodus.utils.Utils;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class OnDrop implements Listener {

    @EventHandler
    public void dropEvent(PlayerDropItemEvent e) {
        Player p = e.getPlayer();
        if (BouwModus.bouwers.contains(p.getUniqueId())) {
            // A false value lets the drop go through unchanged.
            if (!BouwModus.get().getConfig().getBoolean("interactions.drop"))
                return;
            e.setCancelled(true);
            p.sendMessage(Utils.chat(messages.getCustomConfig1().getString("drop")));
        }
    }
}
