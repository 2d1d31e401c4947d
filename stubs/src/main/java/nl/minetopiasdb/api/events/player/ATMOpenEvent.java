// Stand-in for MinetopiaSDB's API: a player opens an ATM.
package nl.minetopiasdb.api.events.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.player.PlayerEvent;

public class ATMOpenEvent extends PlayerEvent implements Cancellable {

    public ATMOpenEvent(Player player) {
        super(player);
    }
}
