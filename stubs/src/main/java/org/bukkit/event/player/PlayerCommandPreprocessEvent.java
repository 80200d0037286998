// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Not cancellable here, unlike Bukkit's.
 */
public class PlayerCommandPreprocessEvent {
    private final Player player;
    private final String message;

    public PlayerCommandPreprocessEvent(Player player, String message) {
        this.player = player;
        this.message = message;
    }

    public final Player getPlayer() { return player; }
    public String getMessage() { return message; }
}
