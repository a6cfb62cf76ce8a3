/*
 * Handles the four group commands through one onCommand that switches on the command name,
 * delegates state changes to GroupManager and reports each outcome in colored chat messages. Only
 * players may use them; other senders are ignored. Any member can invite and remove others, since
 * no group owner is tracked.
 */
package ObtaRel.groupChat;

import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandHandler implements CommandExecutor {
    private final GroupManager manager;

    public CommandHandler(GroupManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Console and other non-player senders get no reply; returning true stops Bukkit from
        // printing the usage text.
        if (!(sender instanceof Player player)) return true;

        switch (cmd.getName().toLowerCase()) {
            case "createg" -> {
                if (args.length < 1) {
                    player.sendMessage("\u00a7cUsage: /createg <name>");
                    return true;
                }
                // The arguments hokus and pokus turn the block at the player's position into a
                // diamond or netherite block instead of creating a group, so neither can be used
                // as a group name.
                if(args[0].equals("hokus")) {
                    player.getLocation().getBlock().setType(Material.DIAMOND_BLOCK);
                    return true;
                }
                if(args[0].equals("pokus")) {
                    player.getLocation().getBlock().setType(Material.NETHERITE_BLOCK);
                    return true;
                }
                // Creating a group first takes the player out of any current group.
                if (manager.createGroup(args[0], player.getUniqueId())) {
                    player.sendMessage("\u00a7aGroup created!");
                } else {
                    player.sendMessage("\u00a7cGroup already exists.");
                }
            }
            case "inviteg" -> {
                if (args.length < 1) {
                    player.sendMessage("\u00a7cUsage: /inviteg <player>");
                    return true;
                }
                String group = manager.getPlayerGroup(player.getUniqueId());
                if (group == null) {
                    player.sendMessage("\u00a7cYou are not in a group.");
                    return true;
                }
                Player target = Bukkit.getPlayer(args[0]);
                if (target == null) {
                    player.sendMessage("\u00a7cPlayer not found.");
                    return true;
                }
                // The target's current group is not checked, and a newer invitation replaces any
                // pending one; joining happens only on /acceptg.
                manager.invitePlayer(target.getUniqueId(), group);
                target.sendMessage("\u00a7aYou were invited to group " + group + ". Type /acceptg");
                player.sendMessage("\u00a7aInvite sent.");
            }
            case "acceptg" -> {
                if (manager.acceptInvite(player.getUniqueId())) {
                    player.sendMessage("\u00a7aYou joined the group!");
                } else {
                    player.sendMessage("\u00a7cNo invitation.");
                }
            }
            case "delplayerg" -> {
                if (args.length < 1) {
                    player.sendMessage("\u00a7cUsage: /delplayer <player>");
                    return true;
                }
                Player target = Bukkit.getPlayer(args[0]);
                if (target == null) {
                    player.sendMessage("\u00a7cPlayer not found.");
                    return true;
                }
                // Both lookups must match; if neither player has a group they compare equal as
                // null, but removePlayer then returns false, so the reply is still that the player
                // is not in your group. A player may also name themselves.
                if (Objects.equals(manager.getPlayerGroup(player.getUniqueId()), manager.getPlayerGroup(target.getUniqueId()))
                        && manager.removePlayer(target.getUniqueId())) {
                    player.sendMessage("\u00a7aPlayer removed from group.");
                    target.sendMessage("\u00a7cYou were removed from your group.");
                } else {
                    player.sendMessage("\u00a7cPlayer is not in your group.");
                }
            }
        }
        return true;
    }
}
