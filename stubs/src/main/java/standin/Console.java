// Stand-in server's console: see the README.
package standin;

import java.io.*;
import java.util.*;
import java.util.stream.Collectors;
import nl.minetopiasdb.api.events.player.ATMOpenEvent;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;

public class Console implements CommandSender {

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        for (String jar : args)
            server.loadPlugin(new File(jar));
        MinetopiaSDB.register(server);
        server.enablePlugins();
        System.out.println();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            try {
                if (!line.trim().isEmpty())
                    run(server, Arrays.asList(line.trim().split("\\s+")));
            } catch (RuntimeException e) {
                System.out.println("Error: " + e);
            }
        }
        server.disablePlugins();
        System.exit(0);
    }

    private static void run(Server server, List<String> words) {
        String name = words.get(0), what = words.size() > 1 ? words.get(1) : "";
        List<String> rest = words.subList(Math.min(2, words.size()), words.size());
        if (name.equals("join")) {
            server.join(what, rest);
            return;
        } else if (name.equals("wait")) {
            server.tick(Long.parseLong(what));
            return;
        } else if (name.startsWith("/")) {
            server.dispatchCommand(new Console(), String.join(" ", words).substring(1));
            return;
        }
        Player p = Objects.requireNonNull(server.getPlayer(name), name + " is not online");
        PlayerEvent event = null;
        if (what.startsWith("/")) {
            server.dispatchCommand(p, String.join(" ", words.subList(1, words.size())).substring(1));
        } else if (what.equals("give")) {
            ItemStack[] contents = p.getInventory().getContents();
            contents[Arrays.asList(contents).indexOf(null)] = item(rest.get(0), rest.size() > 1 ? rest.get(1) : "1");
            p.getInventory().setContents(contents);
        } else if (what.equals("wear")) {
            p.getInventory().setArmorContents(rest.stream().map(type -> item(type, "1")).toArray(ItemStack[]::new));
        } else if (what.equals("click")) {
            Block block = rest.get(0).equals("air") ? null : new Block(Material.valueOf(rest.get(0)));
            Action action = rest.size() > 1 ? Action.valueOf(rest.get(1)) : block == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK;
            event = new PlayerInteractEvent(p, action, block, rest.size() > 2 ? EquipmentSlot.valueOf(rest.get(2)) : EquipmentSlot.HAND);
        } else if (what.equals("entity")) {
            EntityType type = EntityType.valueOf(rest.get(0));
            event = new PlayerInteractEntityEvent(p, type == EntityType.ITEM_FRAME ? new ItemFrame() : new Entity(type));
        } else if (what.equals("drop")) {
            event = new PlayerDropItemEvent(p);
        } else if (what.equals("pickup")) {
            event = new PlayerPickupItemEvent(p);
        } else if (what.equals("atm")) {
            event = new ATMOpenEvent(p);
        } else if (what.equals("quit")) {
            server.quit(p);
        } else if (what.equals("inv")) {
            System.out.println(name + ": " + p.getGameMode() + ", contents " + items(p.getInventory().getContents())
                    + ", armor " + items(p.getInventory().getArmorContents()) + ", effects " + p.getActivePotionEffects());
        } else {
            throw new IllegalArgumentException("unknown line: " + String.join(" ", words));
        }
        if (event != null) {
            server.getPluginManager().callEvent(event);
            System.out.println(event.getClass().getSimpleName() + (event.isCancelled() ? ": cancelled" : ": not cancelled"));
        }
    }

    public void sendMessage(String message) {
        System.out.println(message);
    }

    public boolean hasPermission(String permission) {
        return true;
    }

    private static ItemStack item(String type, String amount) {
        return new ItemStack(Material.valueOf(type), Integer.parseInt(amount));
    }

    private static List<ItemStack> items(ItemStack[] items) {
        return Arrays.stream(items).filter(Objects::nonNull).collect(Collectors.toList());
    }
}
