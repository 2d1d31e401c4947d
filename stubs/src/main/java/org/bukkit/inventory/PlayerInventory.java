// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.Arrays;

public class PlayerInventory {
    private final ItemStack[] contents = new ItemStack[36], armor = new ItemStack[4];

    public ItemStack[] getContents() { return contents.clone(); }
    public ItemStack[] getArmorContents() { return armor.clone(); }
    public void setContents(ItemStack[] items) { copy(items, contents); }
    public void setArmorContents(ItemStack[] items) { copy(items, armor); }

    public void clear() {
        Arrays.fill(contents, null);
        Arrays.fill(armor, null);
    }

    private static void copy(ItemStack[] from, ItemStack[] to) {
        Arrays.fill(to, null);
        // A longer array is cut off here, while Bukkit's setContents rejects one larger than the
        // inventory.
        System.arraycopy(from, 0, to, 0, Math.min(from.length, to.length));
    }
}
