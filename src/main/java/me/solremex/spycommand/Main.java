/*
 * Plugin entry point: on enable it publishes a static instance and writes the default config if it
 * is absent. It then registers CommandListener both as an event listener and as the cmdspy
 * executor, and asks UpdateChecker for the published version.
 */
package me.solremex.spycommand;

import me.solremex.spycommand.update.UpdateChecker;

import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {
    public static Main instance;

    private String thisVersion = getDescription().getVersion();
    @Override
    public void onEnable() {

        if (instance == null) {
            // This must run before the CommandListener constructions below, whose static field
            // reads this instance.
            instance = this;
        }

        saveDefaultConfig();
        getServer().getPluginManager().registerEvents(new CommandListener(), this);
        getCommand("cmdspy").setExecutor(new CommandListener());

        new UpdateChecker(this, 112089).getVersion(version -> {
            // Any difference from the plugin.yml version is reported, including an older published
            // one.
            if (!this.thisVersion.equals(version)) {
                getLogger().info("Update is available: " + version);
                getLogger().info("You can download it from this link: https://www.spigotmc.org/resources/112089/");
            }
        });

    }

    @Override
    public void onDisable() {
        if (instance != null) {
            instance = null;
        }
    }
    public static Main getInstance() {
        return instance;
    }
}
