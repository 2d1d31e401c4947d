// Stand-in for the Bukkit 1.12 API: the entity types used here.
package org.bukkit.entity;

public enum EntityType {
    ITEM_FRAME, MINECART_CHEST, MINECART_FURNACE, MINECART_HOPPER, PIG
}
