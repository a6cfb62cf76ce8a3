// Stand-in for Paper's API.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;

public abstract class JavaPlugin {
    public void onEnable() {
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    /**
     * No lowercasing or ownership check, unlike Bukkit.
     */
    public Command getCommand(String name) {
        return getServer().getPluginCommand(name);
    }
}
