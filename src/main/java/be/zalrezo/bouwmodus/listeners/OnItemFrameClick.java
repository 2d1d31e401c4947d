/*
 * Blocks right-clicks on item frames by builders when interactions.item_frame is true, cancelling
 * the interaction and sending the item_frame message.
 */
package be.zalrezo.bouwmodus.listeners;

import be.zalrezo.bouwmodus.BouwModus;
import be.zalrezo.bouwmodus.Config.messages;
import be.zalrezo.bouwmodus.utils.Utils;

import org.bukkit.entity.ItemFrame;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;

public class OnItemFrameClick implements Listener {

    @EventHandler
    public void itemPutEvent(PlayerInteractEntityEvent e) {
        // Any other entity type falls through untouched; onEntityInteract handles minecarts on the
        // same event.
        if (e.getRightClicked() instanceof ItemFrame) {
            Player p = e.getPlayer();
            if (BouwModus.bouwers.contains(p.getUniqueId())) {
                if (!BouwModus.get().getConfig().getBoolean("interactions.item_frame"))
                    return;
                e.setCancelled(true);
                p.sendMessage(Utils.chat(messages.getCustomConfig1().getString("item_frame")));
            }
        }
    }
}
