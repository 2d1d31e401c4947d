// Stand-in for the Bukkit API.
package org.bukkit.entity;

public class ItemFrame extends Entity {

    public ItemFrame() {
        super(EntityType.ITEM_FRAME);
    }
}
