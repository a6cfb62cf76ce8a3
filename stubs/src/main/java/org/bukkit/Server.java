// Stand-in for the Paper server.
package org.bukkit;

import io.papermc.paper.event.player.AsyncChatEvent;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import net.kyori.adventure.text.Component;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();

    public Server(ClassLoader plugin) throws ReflectiveOperationException {
        Bukkit.server = this;
        Map<String, Map<String, ?>> yml = new Yaml().load(plugin.getResourceAsStream("plugin.yml"));
        yml.get("commands").keySet().forEach(name -> commands.put(name, new Command(name)));
        Object main = yml.get("main");
        ((JavaPlugin) plugin.loadClass((String) main).getDeclaredConstructor().newInstance()).onEnable();
    }

    public static void main(String[] args) throws Exception {
        URL[] jar = {Path.of(args[0]).toUri().toURL()};
        Server server = new Server(new URLClassLoader(jar, Server.class.getClassLoader()));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) server.play(in.nextLine());
    }

    public void play(String line) {
        String[] said = line.split(": ", 2);
        // Anyone who speaks becomes a player and is never removed, with no join or quit tracking
        // as on a real server.
        if (said.length == 2) dispatch(players.computeIfAbsent(said[0], Player::new), said[1]);
    }

    public void dispatch(CommandSender sender, String text) {
        if (text.startsWith("/")) {
            String[] words = text.substring(1).split(" ");
            Command command = commands.get(words[0]);
            if (command == null) sender.sendMessage("Unknown command: " + words[0]);
            else command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
            return;
        }
        Player player = (Player) sender;
        AsyncChatEvent event = new AsyncChatEvent(player, Component.text(text));
        try {
            for (Listener listener : listeners) {
                for (Method method : listener.getClass().getMethods()) {
                    if (method.isAnnotationPresent(EventHandler.class)) {
                        // Every @EventHandler method gets the event whatever its parameter type,
                        // with no priority or ignoreCancelled handling, unlike Bukkit's plugin
                        // manager.
                        method.invoke(listener, event);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            // A listener's exception aborts the chat here, whereas Bukkit logs it and carries on.
            throw new IllegalStateException(e);
        }
        if (event.isCancelled()) return;
        for (Player online : players.values()) {
            online.sendMessage(Component.text("<" + player.getName() + "> ").append(event.message()));
        }
    }

    public Command getPluginCommand(String name) {
        return commands.get(name);
    }

    // the server is its own plug-in manager
    public Server getPluginManager() {
        return this;
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }
}
