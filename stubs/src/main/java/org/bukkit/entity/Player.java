// Stand-in for Paper's API.
package org.bukkit.entity;

import java.util.UUID;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;
    private final UUID uniqueId = UUID.randomUUID();

    public Player(String name) {
        this.name = name;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public String getName() {
        return name;
    }

    public Location getLocation() {
        return new Location();
    }

    public void sendMessage(String message) {
        // Prints to standard output behind a name tag and strips § colour codes, instead of
        // messaging a client.
        System.out.println("[" + name + "] " + message.replaceAll("\u00a7.", ""));
    }

    public void sendMessage(Component message) {
        sendMessage(PlainTextComponentSerializer.plainText().serialize(message));
    }
}
