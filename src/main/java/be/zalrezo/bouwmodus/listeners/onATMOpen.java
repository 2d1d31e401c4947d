/*
 * Cancels every ATM open event raised by the MinetopiaSDB API for a player in build mode and sends
 * the atm message. Unlike the other listeners, no config flag turns this off.
 */
package be.zalrezo.bouwmodus.listeners;

import be.zalrezo.bouwmodus.BouwModus;
import be.zalrezo.bouwmodus.Config.messages;
import be.zalrezo.bouwmodus.utils.Utils;

import nl.minetopiasdb.api.events.player.ATMOpenEvent;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class onATMOpen implements Listener {

    @EventHandler
    public void ATMOpenEvent(ATMOpenEvent e)
    {
        Player p = e.getPlayer();
        if (BouwModus.bouwers.contains(p.getUniqueId())) {
            e.setCancelled(true);
                p.sendMessage(Utils.chat(messages.getCustomConfig1().getString("atm")));
        }
    }
}
