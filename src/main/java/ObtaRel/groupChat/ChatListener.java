/*
 * Reroutes chat from grouped players: the normal broadcast is cancelled and the message, prefixed
 * with a green group tag and the sender's name, goes only to the group's online members, sender
 * included.
 */
package ObtaRel.groupChat;

import io.papermc.paper.event.player.AsyncChatEvent;

import java.util.Set;
import java.util.UUID;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class ChatListener implements Listener {
    private final GroupManager groupManager;

    public ChatListener(GroupManager groupManager) {
        this.groupManager = groupManager;
    }

    @EventHandler
    public void onChat(AsyncChatEvent event) {
        Player sender = event.getPlayer();
        String group = groupManager.getPlayerGroup(sender.getUniqueId());

        // Ungrouped players keep normal public chat.
        if (group == null) return;

        event.setCancelled(true);
        Set<UUID> members = groupManager.getGroupMembers(group);

        for (UUID uuid : members) {
            Component message = Component.text("[Group] ", NamedTextColor.GREEN)
                    .append(Component.text(sender.getName() + ": ", NamedTextColor.WHITE))
                    .append(event.message());

            // Offline members resolve to null and are skipped; an unknown group yields an empty
            // set, so the cancelled message then reaches nobody.
            Player player = Bukkit.getPlayer(uuid);
            if (player != null) player.sendMessage(message);
        }
    }
}
