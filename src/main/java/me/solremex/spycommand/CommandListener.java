/*
 * Relays each player command to online staff who hold cmdspy.see and have spying switched on,
 * unless its first word is on the blocked list. The cmdspy command toggles the sender's name in
 * the Listener.spy list. Both lists live in the plugin config and are read afresh on every check,
 * so changes apply from the next command.
 */
package me.solremex.spycommand;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.jetbrains.annotations.NotNull;

public class CommandListener implements Listener, CommandExecutor {
    /**
     * Read once when the class loads, so Main must set its instance before the first
     * CommandListener is created.
     */
    static Main plugin = Main.getInstance();


    @EventHandler
    static public void commandSpy(PlayerCommandPreprocessEvent e) {
        String fullCmd = e.getMessage();
        // For "/msg Bob hi" the first token is "/msg", slash included, and that whole token is
        // what gets matched against the blocked list.
        String[] startCmd = fullCmd.split(" ");

        if (isBlocked(startCmd[0])) {
            return;
        }
        for (Player admin : Bukkit.getOnlinePlayers()) {
            if (admin.hasPermission("cmdspy.see") && isSpy(admin.getName())) {
                // The loop covers every online player, so the player who ran the command is also
                // notified if they qualify.
                admin.sendMessage(getMsg("notify").replace("%player%", e.getPlayer().getName()).replace("%cmd%", fullCmd));
            }
        }
    }

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        if (!sender.hasPermission("cmdspy.toggle")) {
            sender.sendMessage(getMsg("not-permission"));
            return true;
        }
        if (!(sender instanceof Player)) {
            sender.sendMessage(getMsg("in-game"));
            return true;
        }

        // A name is added only when absent, so repeated toggles never create duplicates.
        List<String> spyList = plugin.getConfig().getStringList("Listener.spy");
        if (!isSpy(sender.getName())) {
            spyList.add(sender.getName());
            plugin.getConfig().set("Listener.spy", spyList);
            sender.sendMessage(getMsg("enable"));
            return true;
        }

        spyList.remove(sender.getName());
        plugin.getConfig().set("Listener.spy", spyList);
        sender.sendMessage(getMsg("disable"));

        return true;
    }

    private static boolean isBlocked(String cmd) {
        // The match ignores case, so a blocked entry "/MSG" also hides "/msg".
        return plugin.getConfig().getStringList("Listener.blocked").stream().anyMatch(cmd::equalsIgnoreCase);
    }

    private static boolean isSpy(String name) {
        return plugin.getConfig().getStringList("Listener.spy").contains(name);
    }

    private static String getMsg(@NotNull String path) {
        // A missing key yields the built-in red fallback text, and & codes are turned into colour
        // codes.
        return ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Listener.Messages." + path,
                "&cThe message was not found! Please contact the server administration!"));
    }

}
