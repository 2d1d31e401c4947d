// Stand-in for the Minecraft server; its tasks run on tick().
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.*;
import org.yaml.snakeyaml.Yaml;

public class Server implements BukkitScheduler {
    private final File pluginsFolder;
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final PluginManager pluginManager = new PluginManager(plugins);
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>(), online = new LinkedHashMap<>();
    private final List<Task> tasks = Collections.synchronizedList(new ArrayList<>());
    private long currentTick;

    public Server(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
        // Each new Server replaces the static one, while Bukkit's setServer refuses to redefine
        // it.
        Bukkit.server = this;
    }

    public JavaPlugin loadPlugin(File file) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> yaml = new Yaml().load(loader.findResource("plugin.yml").openStream());
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yaml.get("main")).getDeclaredConstructor().newInstance();
        return register(plugin, new PluginDescriptionFile(yaml));
    }

    public JavaPlugin register(JavaPlugin plugin, PluginDescriptionFile description) {
        plugin.init(new File(pluginsFolder, description.getName()), description);
        Map<String, Map<String, Object>> declared = description.getCommands();
        if (declared != null)
            declared.forEach((name, options) -> commands.put(name, new PluginCommand((String) options.get("usage"))));
        plugins.add(plugin);
        return plugin;
    }

    public void enablePlugins() { plugins.forEach(plugin -> plugin.setEnabled(true)); }
    /**
     * Listeners stay registered and queued tasks stay due here. Bukkit unregisters a plugin's
     * listeners and cancels its tasks when disabling it.
     */
    public void disablePlugins() { plugins.forEach(plugin -> plugin.setEnabled(false)); }

    public Player join(String name, Collection<String> permissions) {
        Player player = players.computeIfAbsent(name, Player::new);
        player.permissions.clear();
        player.permissions.addAll(permissions);
        online.put(name, player);
        return player;
    }

    public void quit(Player player) {
        pluginManager.callEvent(new PlayerQuitEvent(player));
        online.remove(player.getName());
    }

    public Player getPlayer(String name) { return online.get(name); }
    public Collection<Player> getOnlinePlayers() { return new ArrayList<>(online.values()); }
    public PluginManager getPluginManager() { return pluginManager; }
    public BukkitScheduler getScheduler() { return this; }
    public PluginCommand getPluginCommand(String name) { return commands.get(name); }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        // Only command names from plugin.yml are found here, while Bukkit's command map also knows
        // aliases and the plugin-name prefix.
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command.");
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public void tick(long ticks) {
        for (long i = 0; i < ticks; i++) {
            currentTick++;
            for (Task task : new ArrayList<>(tasks)) {
                if (task.dueTick <= currentTick && tasks.remove(task))
                    task.runnable.run();
            }
        }
    }

    public BukkitTask runTaskLater(Plugin plugin, Runnable runnable, long delay) {
        Task task = new Task(currentTick + Math.max(1, delay), runnable);
        tasks.add(task);
        return task;
    }

    public BukkitTask runTask(Plugin plugin, Runnable runnable) { return runTaskLater(plugin, runnable, 1); }

    private static class Task implements BukkitTask {
        final long dueTick;
        final Runnable runnable;

        Task(long dueTick, Runnable runnable) {
            this.dueTick = dueTick;
            this.runnable = runnable;
        }
    }
}
