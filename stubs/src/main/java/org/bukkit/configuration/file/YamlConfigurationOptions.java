// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

/**
 * Only setters here, while Bukkit's options also read back header() and copyDefaults().
 */
public class YamlConfigurationOptions {
    String header;
    boolean copyDefaults;

    public YamlConfigurationOptions header(String value) { header = value; return this; }
    public YamlConfigurationOptions copyDefaults(boolean value) { copyDefaults = value; return this; }
}
