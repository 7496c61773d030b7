/*
 * Gates actions on cooldowns that are kept per player and per key in one static map. trigger opens
 * a Builder whose run either sends the stored message or runs the action and records a new end
 * time. active, remainingTicks and clear read or remove those same entries. Times are wall-clock
 * milliseconds, and ticks convert at 50 ms each.
 */
package com.synora.lib;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_2561;

public class Cooldown {

    /**
     * Maps a player UUID to a map from key to end time in epoch milliseconds. Expired entries stay
     * until clear removes them or run overwrites them.
     */
    private static final Map<UUID, Map<String, Long>> COOLDOWNS = new HashMap<>();

    public static Builder trigger(class_1657 player) {
        return new Builder(player);
    }

    public static class Builder {

        private final class_1657 player;
        private String key = "default";
        private int ticks = 20;
        private String message = "Cooldown aktiv!";

        private Builder(class_1657 player) {
            this.player = player;
        }

        public Builder key(String key) {
            this.key = key;
            return this;
        }

        public Builder ticks(int ticks) {
            this.ticks = ticks;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public void run(Runnable action) {

            UUID uuid = player.method_5667();

            COOLDOWNS.putIfAbsent(uuid, new HashMap<>());

            Map<String, Long> playerCooldowns = COOLDOWNS.get(uuid);

            long currentTime = System.currentTimeMillis();

            if (playerCooldowns.containsKey(key)) {

                long endTime = playerCooldowns.get(key);

                // While the cooldown is running, the action is skipped and the end time is left
                // unchanged, so repeated attempts do not extend the wait.
                if (endTime > currentTime) {

                    player.method_7353(
                            class_2561.method_43470(message),
                            false
                    );

                    return;
                }
            }

            // If the action throws, no cooldown is recorded. currentTime was read before the
            // action, so the action's runtime does not lengthen the wait.
            action.run();

            // one tick is 50 ms
            long cooldownTime = ticks * 50L;

            // With ticks set to 100, the stored end time is currentTime + 5000.
            playerCooldowns.put(key, currentTime + cooldownTime);
        }
    }

    public static boolean active(class_1657 player, String key) {

        Map<String, Long> playerCooldowns = COOLDOWNS.get(player.method_5667());

        if (playerCooldowns == null) return false;

        Long endTime = playerCooldowns.get(key);

        if (endTime == null) return false;

        return endTime > System.currentTimeMillis();
    }

    public static int remainingTicks(class_1657 player, String key) {

        Map<String, Long> playerCooldowns = COOLDOWNS.get(player.method_5667());

        if (playerCooldowns == null) return 0;

        Long endTime = playerCooldowns.get(key);

        if (endTime == null) return 0;

        long remaining = endTime - System.currentTimeMillis();

        if (remaining <= 0) return 0;

        // Integer division rounds down, so 2499 ms left gives 49. Under 50 ms left gives 0 even
        // while active still returns true.
        return (int) (remaining / 50);
    }

    public static void clear(class_1657 player, String key) {

        Map<String, Long> playerCooldowns = COOLDOWNS.get(player.method_5667());

        if (playerCooldowns != null) {
            playerCooldowns.remove(key);
        }
    }
}
