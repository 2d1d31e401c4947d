// Stand-in for the Bukkit API: the player events' base.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public abstract class PlayerEvent extends Event {
    protected final Player player;
    /**
     * Every event here has a cancel flag, while in Bukkit only Cancellable events do.
     */
    private boolean cancelled;

    public PlayerEvent(Player player) { this.player = player; }
    public final Player getPlayer() { return player; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
