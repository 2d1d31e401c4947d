/*
 * Cancels every item pickup by a builder and sends a notice at most once per five seconds per
 * player, tracked in a cooldown list held by this listener.
 */
package be.zalrezo.bouwmodus.listeners;

import be.zalrezo.bouwmodus.BouwModus;
import be.zalrezo.bouwmodus.utils.Utils;

import java.util.ArrayList;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPickupItemEvent;

public class OnPickUp implements Listener {

    ArrayList<UUID> COOLDOWN_pickup = new ArrayList<>();

    @EventHandler
    public void pickupEvent(PlayerPickupItemEvent e) {
        Player p = e.getPlayer();
        if (BouwModus.bouwers.contains(p.getUniqueId())) {
            // Cancelled before the cooldown check, so pickups stay blocked even while the message
            // is suppressed.
            e.setCancelled(true);

            if (COOLDOWN_pickup.contains(p.getUniqueId()))
                return;

            COOLDOWN_pickup.add(p.getUniqueId());
            // 100 ticks is 5 seconds at 20 ticks per second. After that the next pickup attempt
            // sends the message again.
            Bukkit.getServer().getScheduler().runTaskLater(BouwModus.get(), () -> {
                if (p == null)
                    return;
                COOLDOWN_pickup.remove(p.getUniqueId());
            }, 100L);

            // This message comes from the main config, not from the messages file the other
            // listeners use.
            p.sendMessage(Utils.chat(BouwModus.get().getConfig().getString("interactions.items.pickup")));
        }
    }
}
