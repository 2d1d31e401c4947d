// Stand-in for the MinetopiaSDB plugin: present under its name, doing nothing else.
package standin;

import java.util.Collections;
import org.bukkit.Server;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class MinetopiaSDB extends JavaPlugin {

    public static void register(Server server) {
        server.register(new MinetopiaSDB(), new PluginDescriptionFile(Collections.singletonMap("name", "MinetopiaSDB")));
    }
}
