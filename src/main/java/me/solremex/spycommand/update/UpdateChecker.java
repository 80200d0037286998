/*
 * Fetches the Spigot legacy update URL for one resource id on a new thread and passes the trimmed
 * response text to a callback; an IOException is only logged.
 */
package me.solremex.spycommand.update;

import java.io.IOException;
import java.net.URL;
import java.util.function.Consumer;

import org.bukkit.plugin.java.JavaPlugin;

public class UpdateChecker {
    private final JavaPlugin plugin;
    private final int resourceId;

    public UpdateChecker(JavaPlugin plugin, int resourceId) {
        this.plugin = plugin;
        this.resourceId = resourceId;
    }

    // Off the server thread, so it never waits.
    public void getVersion(Consumer<String> consumer) {
        new Thread(() -> {
            try (var in = new URL("https://api.spigotmc.org/legacy/update.php?resource=" + resourceId).openStream()) {
                // The consumer runs on this background thread, not on the server thread.
                consumer.accept(new String(in.readAllBytes()).trim());
            } catch (IOException e) {
                plugin.getLogger().info("Cannot check for updates: " + e);
            }
        }).start();
    }
}
