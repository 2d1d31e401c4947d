// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.util.*;

public abstract class FileConfiguration {
    protected Map<String, Object> root = new LinkedHashMap<>();
    protected final Map<String, Object> defaults = new LinkedHashMap<>();

    public Object get(String path) {
        Object node = root;
        for (String key : path.split("\\."))
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        return node != null ? node : defaults.get(path);
    }

    /**
     * A value found only in the defaults counts here, while Bukkit ignores defaults unless
     * copyDefaults is on.
     */
    public boolean isSet(String path) { return get(path) != null; }
    public String getString(String path) { return Objects.toString(get(path), null); }
    public boolean getBoolean(String path) { return getBoolean(path, false); }

    public boolean getBoolean(String path, boolean def) {
        Object value = get(path);
        return value instanceof Boolean ? (Boolean) value : def;
    }

    public void addDefault(String path, Object value) { defaults.put(path, value); }
}
