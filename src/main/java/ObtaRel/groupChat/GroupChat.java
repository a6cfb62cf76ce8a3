/*
 * On enable, creates one in-memory GroupManager and shares it with the chat listener and the
 * handlers for all four commands, so chat routing and commands act on the same group state.
 */
package ObtaRel.groupChat;

import org.bukkit.plugin.java.JavaPlugin;

public class GroupChat extends JavaPlugin {

    private GroupManager groupManager;

    @Override
    public void onEnable() {
        groupManager = new GroupManager();

        getServer().getPluginManager().registerEvents(new ChatListener(groupManager), this);
        getCommand("createg").setExecutor(new CommandHandler(groupManager));
        getCommand("inviteg").setExecutor(new CommandHandler(groupManager));
        getCommand("acceptg").setExecutor(new CommandHandler(groupManager));
        getCommand("delplayerg").setExecutor(new CommandHandler(groupManager));

    }

    public GroupManager getGroupManager() {
        return groupManager;
    }
}
