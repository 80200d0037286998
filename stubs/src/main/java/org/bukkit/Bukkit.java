// Bukkit API stand-in.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;

public final class Bukkit {
    public static final List<Player> players = new ArrayList<>();
    public static final List<Listener> listeners = new ArrayList<>();

    public static Collection<? extends Player> getOnlinePlayers() { return players; }

    public static void callEvent(Object event) throws Exception {
        for (Listener listener : listeners) {
            // Ignores parameter type, unlike Bukkit's typed dispatch.
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class)) {
                    method.invoke(listener, event);
                }
            }
        }
    }
}
