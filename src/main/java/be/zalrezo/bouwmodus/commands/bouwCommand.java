/*
 * Toggles build mode for the player who runs /bouw. Entering stores their inventory and armor in
 * the shared maps, clears them and switches to creative. Leaving puts the stored items back and
 * switches to survival. Night vision is added or removed only when the config key
 * bouwmodus.night_vision is true.
 */
package be.zalrezo.bouwmodus.commands;

import be.zalrezo.bouwmodus.BouwModus;
import be.zalrezo.bouwmodus.Config.messages;
import be.zalrezo.bouwmodus.utils.Utils;

import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class bouwCommand implements CommandExecutor {

    /**
     * Binds itself as executor of the bouw command, which must be declared in the plugin
     * description or getCommand gives null.
     */
    public bouwCommand(BouwModus plugin) {
        plugin.getCommand("bouw").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // Console and command blocks have no inventory to swap, so they are refused.
        if (!(sender instanceof Player)) {
            sender.sendMessage(Utils.chat("&cAlleen spelers kunnen dit commando gebruiken!"));
            return true;
        }
        Player p = (Player) sender;

        if (!p.hasPermission("bouwmodus.toggle")) {
            p.sendMessage(Utils.chat("&cJij hebt geen permissies tot dit commando!"));
            return false;
        }

        // Membership in bouwers decides the direction of the toggle.
        if (BouwModus.bouwers.contains(p.getUniqueId())) {
            BouwModus.bouwers.remove(p.getUniqueId());

            ItemStack[] contents = BouwModus.bouwersInventory.get(p.getUniqueId());
            ItemStack[] armor = BouwModus.bouwersArmor.get(p.getUniqueId());

            if (BouwModus.get().getConfig().getBoolean("bouwmodus.night_vision")) {

                if (p.hasPotionEffect(PotionEffectType.NIGHT_VISION)) p.removePotionEffect(PotionEffectType.NIGHT_VISION);

            }
            // Clearing first removes anything created in creative before the stored contents are
            // written back.
            p.getInventory().clear();
            p.setGameMode(GameMode.SURVIVAL);

            p.getInventory().setContents(contents);
            p.getInventory().setArmorContents(armor);
            BouwModus.bouwersInventory.remove(p.getUniqueId());
            BouwModus.bouwersArmor.remove(p.getUniqueId());
            p.sendMessage(Utils.chat(messages.getCustomConfig1().getString("bouwmodus-uit")));
        } else {

            // Saved before clear(), since clearing would otherwise leave nothing to restore.
            ItemStack[] itemsInv = p.getInventory().getContents();
            ItemStack[] armorInv = p.getInventory().getArmorContents();

            BouwModus.bouwers.add(p.getUniqueId());
            BouwModus.bouwersInventory.put(p.getUniqueId(), itemsInv);
            BouwModus.bouwersArmor.put(p.getUniqueId(), armorInv);
            p.getInventory().clear();
            p.setGameMode(GameMode.CREATIVE);

            if (BouwModus.get().getConfig().getBoolean("bouwmodus.night_vision"))
                p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 199980, 1));

            p.sendMessage(Utils.chat(messages.getCustomConfig1().getString("bouwmodus-aan")));

        }
        return true;
    }
}
