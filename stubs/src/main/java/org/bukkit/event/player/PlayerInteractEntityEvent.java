// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.*;
import org.bukkit.event.Cancellable;

public class PlayerInteractEntityEvent extends PlayerEvent implements Cancellable {
    private final Entity clicked;

    public PlayerInteractEntityEvent(Player player, Entity clicked) {
        super(player);
        this.clicked = clicked;
    }

    /**
     * No getHand() here, unlike Bukkit's, which tells which hand clicked.
     */
    public Entity getRightClicked() { return clicked; }
}
