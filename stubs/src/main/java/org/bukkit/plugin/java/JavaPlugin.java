// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.util.*;
import java.util.logging.Logger;
import org.bukkit.*;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.*;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
    private final Map<String, Object> yaml = load("plugin.yml");
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final FileConfiguration config = new FileConfiguration(load("config.yml")) {};

    private Map<String, Object> load(String name) {
        return new Yaml().load(getClass().getClassLoader().getResourceAsStream(name));
    }

    public void onEnable() {}
    public void onDisable() {}
    public final PluginDescriptionFile getDescription() { return new PluginDescriptionFile("" + yaml.get("version")); }
    /**
     * Registration ignores the plugin argument and only appends to Bukkit.listeners.
     */
    public final Server getServer() { return () -> (listener, plugin) -> Bukkit.listeners.add(listener); }

    public PluginCommand getCommand(String name) {
        Map<?, ?> declared = (Map<?, ?>) yaml.get("commands");
        return commands.computeIfAbsent(name, key -> declared.containsKey(key) ? new PluginCommand() : null);
    }

    public Logger getLogger() { return Logger.getLogger(getClass().getName()); }
    public FileConfiguration getConfig() { return config; }
    /**
     * Writes no file; Bukkit saves the bundled config.yml if it is absent.
     */
    public void saveDefaultConfig() {}
}
