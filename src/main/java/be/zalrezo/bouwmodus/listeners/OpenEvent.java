/*
 * Blocks builders from opening containers and workstation blocks. On a main-hand right-click it
 * matches the clicked block against a fixed set of types. For each match whose interactions.<key>
 * flag is true, it cancels the event and sends the message with the same key. Furnace and burning
 * furnace share the furnace key and message.
 */
package be.zalrezo.bouwmodus.listeners;

import be.zalrezo.bouwmodus.BouwModus;
import be.zalrezo.bouwmodus.Config.messages;
import be.zalrezo.bouwmodus.utils.Utils;

import org.bukkit.Material;
import org.bukkit.block.ShulkerBox;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;

public class OpenEvent implements Listener {

    @EventHandler
    public void OnEventOpen(PlayerInteractEvent e) {
        Player p = e.getPlayer();

        if (BouwModus.bouwers.contains(p.getUniqueId())) {

            // Left clicks and physical actions such as stepping on pressure plates pass through
            // unhandled.
            if (e.getAction() == Action.RIGHT_CLICK_AIR
                    || e.getAction() == Action.RIGHT_CLICK_BLOCK) {

                // The event fires once for each hand; handling only the main hand avoids a second
                // cancel and a duplicate message for the off hand.
                if (e.getHand() == EquipmentSlot.HAND) {

                    // Clicking air has no block to check
                    if (e.getClickedBlock() == null)
                        return;

                    // A block has one type, so at most one of these checks matches; the return in
                    // a disabled branch therefore skips no other check that could apply.
                    if (e.getClickedBlock().getType() == Material.CHEST) {
                        if (!BouwModus.get().getConfig().getBoolean("interactions.chest"))
                            return;
                        // Cancelling the interact event stops the block's own use, so the
                        // container does not open.
                        e.setCancelled(true);
                        p.sendMessage(Utils.chat(messages.getCustomConfig1().getString("chest")));

                    }

                    // Trapped chests are a separate material from chests and use their own flag.
                    if (e.getClickedBlock().getType() == Material.TRAPPED_CHEST) {
                        if (!BouwModus.get().getConfig().getBoolean("interactions.trapped_chest"))
                            return;
                        e.setCancelled(true);
                        p.sendMessage(Utils.chat(messages.getCustomConfig1().getString("trapped_chest")));
                    }

                    if (e.getClickedBlock().getType() == Material.DROPPER) {
                        if (!BouwModus.get().getConfig().getBoolean("interactions.dropper"))
                            return;
                        e.setCancelled(true);
                        // The dropper branch also closes any open inventory after cancelling; the
                        // other branches only cancel and send the message.
                        p.closeInventory();
                        p.sendMessage(Utils.chat(messages.getCustomConfig1().getString("dropper")));
                    }

                    if (e.getClickedBlock().getType() == Material.ANVIL) {
                        if (!BouwModus.get().getConfig().getBoolean("interactions.anvil"))
                            return;
                        e.setCancelled(true);
                        p.sendMessage(Utils.chat(messages.getCustomConfig1().getString("anvil")));
                    }

                    if (e.getClickedBlock().getType() == Material.HOPPER) {
                        if (!BouwModus.get().getConfig().getBoolean("interactions.hopper"))
                            return;
                        e.setCancelled(true);
                        p.sendMessage(Utils.chat(messages.getCustomConfig1().getString("hopper")));
                    }

                    if (e.getClickedBlock().getType() == Material.FURNACE) {
                        if (!BouwModus.get().getConfig().getBoolean("interactions.furnace"))
                            return;
                        e.setCancelled(true);
                        p.sendMessage(Utils.chat(messages.getCustomConfig1().getString("furnace")));
                    }

                    // A lit furnace is its own material, so it needs a separate check under the
                    // same furnace flag.
                    if (e.getClickedBlock().getType() == Material.BURNING_FURNACE) {
                        if (!BouwModus.get().getConfig().getBoolean("interactions.furnace"))
                            return;
                        e.setCancelled(true);
                        p.sendMessage(Utils.chat(messages.getCustomConfig1().getString("furnace")));
                    }

                    if (e.getClickedBlock().getType() == Material.DISPENSER) {
                        if (!BouwModus.get().getConfig().getBoolean("interactions.dispenser"))
                            return;
                        e.setCancelled(true);
                        p.sendMessage(Utils.chat(messages.getCustomConfig1().getString("dispenser")));
                    }

                    if (e.getClickedBlock().getType() == Material.ENDER_CHEST) {
                        if (!BouwModus.get().getConfig().getBoolean("interactions.ender_chest"))
                            return;
                        e.setCancelled(true);
                        p.sendMessage(Utils.chat(messages.getCustomConfig1().getString("ender_chest")));
                    }

                    if (e.getClickedBlock().getType() == Material.ENCHANTMENT_TABLE) {
                        if (!BouwModus.get().getConfig().getBoolean("interactions.enchantment_table"))
                            return;
                        e.setCancelled(true);
                        p.sendMessage(Utils.chat(messages.getCustomConfig1().getString("enchantment_table")));
                    }

                    // Shulker boxes come in many colored materials, so this check tests the block
                    // state type instead of the material.
                    if (e.getClickedBlock().getState() instanceof ShulkerBox) {
                        if (!BouwModus.get().getConfig().getBoolean("interactions.shulker_box"))
                            return;
                        e.setCancelled(true);
                        p.sendMessage(Utils.chat(messages.getCustomConfig1().getString("shulker_box")));
                    }

                }
            }
        }
    }
}
