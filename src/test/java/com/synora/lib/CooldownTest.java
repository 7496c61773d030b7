/*
 * Tests the cooldown builder chain trigger(player).key(k).ticks(n).message(m).run(action). The
 * asserted behaviour is this: the action runs unless a cooldown for that player and key is active,
 * and while it is active the message goes to the player's chat instead. Each test counts actual
 * action runs and inspects the chat lines.
 */
package com.synora.lib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.class_1657;
import net.minecraft.class_2561;

import org.junit.jupiter.api.Test;

class CooldownTest {

    /**
     * A player whose chat lines are kept in a list rather than printed, so tests can assert what
     * was sent.
     */
    static class ChatPlayer extends class_1657 {
        final List<String> chat = new ArrayList<>();

        @Override
        public void method_7353(class_2561 message, boolean overlay) {
            chat.add(message.getString());
        }
    }

    /**
     * JUnit Jupiter creates a new test instance for each test method by default, so this counter
     * starts at zero in every test.
     */
    private final AtomicInteger runs = new AtomicInteger();

    private void run(class_1657 player, String key, int ticks) {
        // The message embeds the key, so a chat line shows which key's cooldown blocked the run.
        Cooldown.trigger(player).key(key).ticks(ticks).message("wait " + key).run(runs::incrementAndGet);
    }

    @Test
    void secondRunWhileActiveSendsMessageInstead() {
        ChatPlayer player = new ChatPlayer();
        run(player, "a", 100);
        run(player, "a", 100);
        assertEquals(1, runs.get());
        assertEquals(List.of("wait a"), player.chat);
    }

    @Test
    void keysAndPlayersAreIndependent() {
        ChatPlayer one = new ChatPlayer();
        ChatPlayer two = new ChatPlayer();
        run(one, "a", 100);
        run(one, "b", 100);
        run(two, "a", 100);
        assertEquals(3, runs.get());
        assertTrue(one.chat.isEmpty() && two.chat.isEmpty());
    }

    @Test
    void activeAndRemainingTicks() {
        ChatPlayer player = new ChatPlayer();
        assertFalse(Cooldown.active(player, "a"));
        assertEquals(0, Cooldown.remainingTicks(player, "a"));
        run(player, "a", 100);
        assertTrue(Cooldown.active(player, "a"));
        int left = Cooldown.remainingTicks(player, "a");
        // Accepting 99 as well as 100 lets a tick pass between the run and the query without
        // failing the test.
        assertTrue(left == 99 || left == 100, "remaining " + left);
        assertFalse(Cooldown.active(player, "b"));
        assertEquals(0, Cooldown.remainingTicks(player, "b"));
    }

    @Test
    void clearZeroTicksAndExpiryLetTheActionRunAgain() throws InterruptedException {
        ChatPlayer player = new ChatPlayer();
        run(player, "a", 100);
        Cooldown.clear(player, "a");
        assertFalse(Cooldown.active(player, "a"));
        run(player, "a", 100);
        // A zero-tick cooldown must never block: both runs are expected to execute.
        run(player, "zero", 0);
        run(player, "zero", 0);
        run(player, "short", 1);
        // The wait has to outlast a one-tick cooldown so that the next run is allowed again.
        Thread.sleep(80);
        assertFalse(Cooldown.active(player, "short"));
        run(player, "short", 1);
        // Six runs: the first one, one after clear, two at zero ticks, and two at one tick with
        // the wait between them.
        assertEquals(6, runs.get());
        assertTrue(player.chat.isEmpty());
    }

    @Test
    void actionThatThrowsStartsNoCooldown() {
        ChatPlayer player = new ChatPlayer();
        // The action's exception must reach the caller, and no cooldown may be recorded for that
        // key.
        assertThrows(IllegalStateException.class, () -> Cooldown.trigger(player).key("a").ticks(100)
                .run(() -> { throw new IllegalStateException(); }));
        assertFalse(Cooldown.active(player, "a"));
        run(player, "a", 100);
        // The throwing action never touched the counter, so this run is the only one counted.
        assertEquals(1, runs.get());
    }
}
