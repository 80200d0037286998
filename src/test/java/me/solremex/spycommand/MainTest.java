/*
 * Enables Main against the Bukkit stubs and has an all-permission admin, an unprivileged guest and
 * an all-permission console each run cmdspy once. It then fires two guest commands through the
 * stub event bus and checks each sender's replies.
 */
package me.solremex.spycommand;

import static org.mockito.Mockito.*;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.junit.Test;

public class MainTest {
    @Test
    public void staffSeeUnblockedCommands() throws Exception {
        Player admin = mock(Player.class), guest = mock(Player.class);
        CommandSender console = mock(CommandSender.class);
        when(admin.getName()).thenReturn("admin");
        // hasPermission is left unstubbed for guest, so Mockito answers false.
        when(guest.getName()).thenReturn("guest");
        when(admin.hasPermission(any())).thenReturn(true);
        when(console.hasPermission(any())).thenReturn(true);
        Bukkit.players.add(admin);
        Bukkit.players.add(guest);

        var main = new Main();
        main.onEnable();
        var command = main.getCommand("cmdspy");
        for (var sender : new CommandSender[] {admin, guest, console}) {
            command.getExecutor().onCommand(sender, command, "cmdspy", new String[0]);
        }
        Bukkit.callEvent(new PlayerCommandPreprocessEvent(guest, "/home"));
        Bukkit.callEvent(new PlayerCommandPreprocessEvent(guest, "/login"));

        verify(admin).sendMessage("\u00a7aOn");
        verify(admin).sendMessage("\u00a77guest: /home");
        // Exactly two messages reach the admin: the toggle reply and the /home echo, so /login was
        // not shown.
        verify(admin, times(2)).sendMessage(any());
        verify(guest).sendMessage("\u00a7cNo permission");
        verify(console).sendMessage("\u00a7cIn-game only");
    }
}
