/*
 * Loads the plugin from target/classes onto a fresh Server for each test and checks what the /bouw
 * build mode does to one player. start builds the server and can rewrite one config flag to false.
 * It can also register MinetopiaSDB, then enables the plugin and gives the player five dirt and an
 * iron helmet. startBuilding adds the first /bouw. Events go through the plugin manager, and each
 * test reads the event's cancel flag and the player's messages.
 */
package be.zalrezo.bouwmodus;

import static org.bukkit.GameMode.*;
import static org.bukkit.Material.*;
import static org.bukkit.event.block.Action.*;
import static org.bukkit.inventory.EquipmentSlot.*;
import static org.bukkit.potion.PotionEffectType.NIGHT_VISION;
import static org.junit.Assert.*;

import be.zalrezo.bouwmodus.Config.messages;
import be.zalrezo.bouwmodus.utils.Utils;
import java.io.File;
import java.nio.file.*;
import java.util.*;
import nl.minetopiasdb.api.events.player.ATMOpenEvent;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.potion.PotionEffect;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import standin.*;

public class BouwModusTest {
    /**
     * A new empty folder per test is the plugins folder, so no config file survives from an
     * earlier test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Server server;
    private Player piet;
    /**
     * Kept as fields so assertRestored can use assertSame to check that the player gets back these
     * very objects.
     */
    private final ItemStack dirt = new ItemStack(DIRT, 5), helmet = new ItemStack(IRON_HELMET, 1);

    private void start(boolean minetopia, String falseFlag) throws Exception {
        server = new Server(folder.getRoot());
        // Written before the plugin loads, and JavaPlugin.saveResource keeps an existing file, so
        // this edited copy is the one read. A flag not found in the text leaves the copy
        // unchanged.
        if (falseFlag != null)
            Files.write(folder.newFolder("BouwModus").toPath().resolve("config.yml"), new String(Files.readAllBytes(
                    Paths.get("target/classes/config.yml"))).replace(falseFlag + ": true", falseFlag + ": false").getBytes());
        if (minetopia)
            MinetopiaSDB.register(server);
        server.loadPlugin(new File("target/classes"));
        server.enablePlugins();
        piet = server.join("Piet", Collections.singleton("bouwmodus.toggle"));
        piet.getInventory().setContents(new ItemStack[] {dirt});
        piet.getInventory().setArmorContents(new ItemStack[] {helmet});
    }

    private void startBuilding(String falseFlag) throws Exception {
        start(true, falseFlag);
        server.dispatchCommand(piet, "bouw");
    }

    @After
    public void stop() {
        server.disablePlugins();
    }

    private boolean call(PlayerEvent event) {
        server.getPluginManager().callEvent(event);
        return event.isCancelled();
    }

    private boolean click(Material type, Action action, EquipmentSlot hand) {
        return call(new PlayerInteractEvent(piet, action, type == null ? null : new Block(type), hand));
    }

    private PlayerInteractEvent rightClick(Material type) {
        return new PlayerInteractEvent(piet, RIGHT_CLICK_BLOCK, new Block(type), HAND);
    }

    private String last() {
        return piet.messages.get(piet.messages.size() - 1);
    }

    private void assertBlocked(PlayerEvent event, String messageKey) {
        assertTrue(call(event));
        // The configured text, after colour translation, must be the newest message.
        assertEquals(Utils.chat(messages.getCustomConfig1().getString(messageKey)), last());
    }

    private void assertRestored() {
        assertEquals(SURVIVAL, piet.getGameMode());
        // assertSame holds only because the inventory hands back the stored objects themselves.
        assertSame(dirt, piet.getInventory().getContents()[0]);
        assertSame(helmet, piet.getInventory().getArmorContents()[0]);
        assertFalse(piet.hasPotionEffect(NIGHT_VISION));
    }

    @Test
    public void startWritesTheFilesAndRegisters() throws Exception {
        start(true, null);
        for (String file : new String[] {"BouwModus/config.yml", "BouwModus/messages.yml", "bStats/config.yml"})
            assertTrue(file, new File(folder.getRoot(), file).exists());
    }

    @Test
    public void startWithoutMinetopiaSDBOnlyWritesTheFiles() throws Exception {
        start(false, null);
        assertFalse(new File(folder.getRoot(), "bStats").exists());
        // With no MinetopiaSDB, /bouw gives a single message. PluginCommand sends a message of its
        // own only as the usage, which happens when no executor ran or it returned false.
        server.dispatchCommand(piet, "bouw");
        assertEquals(Arrays.asList("/bouw"), piet.messages);
    }

    @Test
    public void bouwTogglesBuildModeOnAndOff() throws Exception {
        startBuilding(null);
        assertEquals(CREATIVE, piet.getGameMode());
        assertNull(piet.getInventory().getContents()[0]);
        assertTrue(piet.hasPotionEffect(NIGHT_VISION));
        assertBlocked(new PlayerDropItemEvent(piet), "drop");
        server.dispatchCommand(piet, "bouw");
        assertRestored();
        // There are three messages: one on entering build mode, one from the blocked drop and one
        // on leaving.
        assertEquals(3, piet.messages.size());
        assertEquals(Utils.chat(messages.getCustomConfig1().getString("bouwmodus-uit")), last());
    }

    @Test
    public void bouwWithoutPermissionIsRefused() throws Exception {
        start(true, null);
        piet.permissions.clear();
        server.dispatchCommand(piet, "bouw");
        // The refusal comes first and the usage second, because PluginCommand sends the usage
        // after the executor returns false.
        assertEquals(Arrays.asList("\u00A7cJij hebt geen permissies tot dit commando!", "/bouw"), piet.messages);
        assertSame(dirt, piet.getInventory().getContents()[0]);
        // PluginCommand.execute returns true whenever the command exists, so this mainly shows
        // that a non-player sender throws nothing.
        assertTrue(server.dispatchCommand(new Console(), "bouw"));
    }

    @Test
    public void nightVisionOnlyWithItsOptionButAlwaysTakenOnQuit() throws Exception {
        startBuilding("night_vision");
        assertFalse(piet.hasPotionEffect(NIGHT_VISION));
        // With night_vision off, no effect is given. The effect the player adds himself survives
        // leaving build mode, but after he enters again and quits it is gone.
        piet.addPotionEffect(new PotionEffect(NIGHT_VISION, 600, 0));
        server.dispatchCommand(piet, "bouw");
        assertTrue(piet.hasPotionEffect(NIGHT_VISION));
        server.dispatchCommand(piet, "bouw");
        server.quit(piet);
        assertRestored();
    }

    @Test
    public void shutdownRestoresBuilders() throws Exception {
        startBuilding(null);
        // stop disables again afterwards, which does nothing because setEnabled returns early when
        // the state is unchanged.
        server.disablePlugins();
        assertRestored();
    }

    @Test
    public void itemFrameStorageMinecartAndAtmAreBlocked() throws Exception {
        startBuilding(null);
        assertBlocked(new PlayerInteractEntityEvent(piet, new ItemFrame()), "item_frame");
        assertBlocked(new PlayerInteractEntityEvent(piet, new Entity(EntityType.MINECART_HOPPER)), "minecart_hopper");
        assertBlocked(new ATMOpenEvent(piet), "atm");
    }

    @Test
    public void aFlagSetToFalseLetsItThrough() throws Exception {
        startBuilding("drop");
        assertFalse(call(new PlayerDropItemEvent(piet)));
        // This is only the message sent on entering build mode.
        assertEquals(1, piet.messages.size());
    }

    @Test
    public void pickupIsAlwaysCancelledWithAMessageOncePer100Ticks() throws Exception {
        startBuilding(null);
        assertTrue(call(new PlayerPickupItemEvent(piet)));
        // Trace: the pickup at tick 0 sends a message and the one at tick 99 is cancelled
        // silently. After tick 100 a message comes again, giving three with the build mode
        // message.
        server.tick(99);
        assertTrue(call(new PlayerPickupItemEvent(piet)));
        assertEquals(2, piet.messages.size());
        server.tick(1);
        call(new PlayerPickupItemEvent(piet));
        assertEquals("\u00A7cGeen items oppakken in bouwmodus!", last());
        assertEquals(3, piet.messages.size());
    }

    @Test
    public void containersAreBlockedOnAMainHandRightClickOnly() throws Exception {
        startBuilding(null);
        assertBlocked(rightClick(CHEST), "chest");
        // Each click must stay uncancelled, and since all are false the || fires every one of
        // them.
        assertFalse(click(CHEST, LEFT_CLICK_BLOCK, HAND) || click(CHEST, RIGHT_CLICK_BLOCK, OFF_HAND) || click(null, RIGHT_CLICK_AIR, HAND));
        assertBlocked(rightClick(RED_SHULKER_BOX), "shulker_box");
        assertBlocked(rightClick(DROPPER), "dropper");
        // Only one of the three blocked clicks closed the player's inventory.
        assertEquals(1, piet.inventoriesClosed);
        // Build mode plus three blocked containers make four, so the uncancelled clicks sent
        // nothing.
        assertEquals(4, piet.messages.size());
    }

    @Test
    public void playerNotInBuildModeIsUntouched() throws Exception {
        start(true, null);
        // All five must be uncancelled, so the || fires every event.
        assertFalse(call(new PlayerDropItemEvent(piet)) || call(new PlayerPickupItemEvent(piet)) || call(new ATMOpenEvent(piet))
                || call(new PlayerInteractEntityEvent(piet, new ItemFrame())) || call(rightClick(CHEST)));
        server.quit(piet);
        assertTrue(piet.messages.isEmpty());
        assertSame(dirt, piet.getInventory().getContents()[0]);
    }
}
