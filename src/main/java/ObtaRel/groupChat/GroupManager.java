/*
 * Keeps groups, each player's group and pending invitations in three concurrent maps; a member of
 * a group's set is mapped back to that group name. Creating or joining a group first removes the
 * player from their old one, so each belongs to at most one, and a group is deleted when its last
 * member leaves.
 */
package ObtaRel.groupChat;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class GroupManager {
    private final Map<String, Set<UUID>> groups = new ConcurrentHashMap<>();
    private final Map<UUID, String> playerGroups = new ConcurrentHashMap<>();
    /**
     * One pending invitation per player; a new one overwrites the old.
     */
    private final Map<UUID, String> invitations = new ConcurrentHashMap<>();

    public boolean createGroup(String name, UUID creator) {
        if (groups.containsKey(name)) return false;
        removePlayer(creator);
        Set<UUID> members = ConcurrentHashMap.newKeySet();
        members.add(creator);
        groups.put(name, members);
        playerGroups.put(creator, name);
        return true;
    }
    
    public boolean invitePlayer(UUID target, String groupName) {
        invitations.put(target, groupName);
        return true;
    }

    // remove player
    public boolean removePlayer(UUID player) {
        String group = playerGroups.get(player);
        if (group == null) return false;

        Set<UUID> members = groups.get(group);
        if (members != null) {
            members.remove(player);
            if (members.isEmpty()) groups.remove(group); // delete empty groups
        }

        playerGroups.remove(player);
        return true;
    }

    public boolean acceptInvite(UUID player) {
        if (!invitations.containsKey(player)) return false;
        // The invitation is used up even when the group no longer exists.
        String group = invitations.remove(player);
        Set<UUID> members = groups.get(group);
        // the group may have been deleted since the invitation was sent
        if (members == null) return false;
        // For example, the sole member of group a who accepts an invite to b leaves a, which is
        // deleted, then joins b.
        if (!members.contains(player)) removePlayer(player);
        members.add(player);
        playerGroups.put(player, group);
        return true;
    }

    public String getPlayerGroup(UUID player) {
        return playerGroups.get(player);
    }

    public Set<UUID> getGroupMembers(String group) {
        return groups.getOrDefault(group, new HashSet<>());
    }
}
