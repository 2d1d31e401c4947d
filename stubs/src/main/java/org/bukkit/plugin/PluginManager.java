// Stand-in for the Bukkit API: calls the @EventHandler methods that fit.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.event.*;

public class PluginManager {
    private final List<? extends Plugin> plugins;
    private final List<Listener> listeners = new ArrayList<>();

    public PluginManager(List<? extends Plugin> plugins) { this.plugins = plugins; }
    public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }

    public Plugin getPlugin(String name) {
        return plugins.stream().filter(plugin -> plugin.getName().equals(name)).findFirst().orElse(null);
    }

    /**
     * Priority and ignoreCancelled are not honoured here, and only public methods are found, while
     * Bukkit also reaches private handlers.
     */
    public void callEvent(Event event) {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
