/*
 * Drives the group-chat plugin end to end through the stub Paper server. Each test builds a Server
 * from this class loader, which reads plugin.yml and enables the plugin, then feeds it lines of
 * the form "name: text". Stub players and blocks print to standard output, so the tests capture
 * that stream. Each check compares what one batch of lines printed, sorted so that delivery order
 * does not matter, while group state carries across batches within a test.
 */
package ObtaRel.groupChat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GroupChatTest {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;

    @BeforeEach
    void start() throws Exception {
        System.setOut(new PrintStream(out, true));
        server = new Server(getClass().getClassLoader());
    }

    // the printed lines, sorted
    private String play(String... lines) {
        // Clearing first means only this batch's output is compared.
        out.reset();
        for (String line : lines) server.play(line);
        return String.join("\n", out.toString().lines().sorted().toList());
    }

    @Test
    void createGroup() {
        assertEquals("[a] Group created!", play("a: /createg red"));
        assertEquals("[a] Group already exists.", play("a: /createg red"));
        assertEquals("[a] Usage: /createg <name>", play("a: /createg"));
    }

    @Test
    void hokusPokusSetTheBlock() {
        assertEquals("block set to DIAMOND_BLOCK", play("a: /createg hokus"));
        assertEquals("block set to NETHERITE_BLOCK", play("a: /createg pokus"));
        assertEquals("[a] You are not in a group.", play("a: /inviteg b"));
    }

    @Test
    void invite() {
        assertEquals("[a] Usage: /inviteg <player>", play("a: /inviteg"));
        play("a: /createg red");
        // b has not spoken yet, so the stub server holds no player named b.
        assertEquals("[a] Player not found.", play("a: /inviteg b"));
        play("b: hi");
        assertEquals("[a] Invite sent.\n[b] You were invited to group red. Type /acceptg", play("a: /inviteg b"));
    }

    @Test
    void accept() {
        assertEquals("[b] No invitation.", play("b: /acceptg"));
        play("a: /createg red", "a: /inviteg b");
        assertEquals("[b] You joined the group!", play("b: /acceptg"));
        // After c removes itself from its own group, b has no invitation left to accept.
        play("c: /createg blue", "c: /inviteg b", "c: /delplayerg c");
        assertEquals("[b] No invitation.", play("b: /acceptg"));
    }

    @Test
    void removePlayer() {
        play("b: hi", "c: hi", "a: /createg red", "a: /inviteg b", "b: /acceptg");
        assertEquals("[c] Player is not in your group.", play("c: /delplayerg b"));
        assertEquals("[a] Player removed from group.\n[b] You were removed from your group.", play("a: /delplayerg b"));
        assertEquals("[a] Player is not in your group.", play("a: /delplayerg b"));
        // Once a removes itself, the name red is free to be created again.
        play("a: /delplayerg a");
        assertEquals("[a] Group created!", play("a: /createg red"));
    }

    @Test
    void groupChatReachesMembersAlone() {
        play("a: /createg red", "b: hi", "c: hi", "a: /inviteg b", "b: /acceptg");
        assertEquals("[a] [Group] a: hi\n[b] [Group] a: hi", play("a: hi"));
        // c is in no group, so its chat takes the server's normal broadcast to every player.
        assertEquals("[a] <c> hi\n[b] <c> hi\n[c] <c> hi", play("c: hi"));
        play("c: /createg blue", "c: /inviteg b", "b: /acceptg", "b: /createg green");
        assertEquals("[a] [Group] a: hi\n[c] [Group] c: hi", play("a: hi", "c: hi"));
    }

    @Test
    void consoleCommandChangesNothing() {
        // The console sender prints straight to the captured stream, so empty output means the
        // command answered nothing, and red is still free afterwards.
        server.dispatch(System.out::println, "/createg red");
        assertEquals("", out.toString());
        assertEquals("[a] Group created!", play("a: /createg red"));
    }
}
