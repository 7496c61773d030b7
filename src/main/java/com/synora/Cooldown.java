/*
 * Runs actions under per-player, per-key cooldowns held in one static map of end times in epoch
 * milliseconds. trigger returns a Builder whose run either executes the action and records a new
 * end time, or sends the configured message while the cooldown is still running. active,
 * remainingTicks and clear read or remove those same entries and create nothing.
 */
package com.synora;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_2561;

public class Cooldown {

    /**
     * Keyed by the UUID from method_5667, then by cooldown key; values are absolute end times from
     * System.currentTimeMillis.
     */
    private static final Map<UUID, Map<String, Long>> COOLDOWNS = new HashMap<>();

    /**
     * Startet einen neuen Cooldown Trigger für einen Spieler.
     */
    public static Builder trigger(class_1657 player) {
        return new Builder(player);
    }

    /**
     * Prüft, ob ein Cooldown aktiv ist.
     */
    public static boolean active(class_1657 player, String key) {
        Map<String, Long> playerCooldowns = COOLDOWNS.get(player.method_5667());
        if (playerCooldowns == null) return false;
        Long endTime = playerCooldowns.get(key);
        // An end time exactly equal to now counts as expired, matching the check in run.
        return endTime != null && endTime > System.currentTimeMillis();
    }

    /**
     * Gibt verbleibende Cooldown-Zeit in Ticks zurück.
     */
    public static int remainingTicks(class_1657 player, String key) {
        Map<String, Long> playerCooldowns = COOLDOWNS.get(player.method_5667());
        if (playerCooldowns == null) return 0;
        Long endTime = playerCooldowns.get(key);
        if (endTime == null) return 0;
        long remaining = endTime - System.currentTimeMillis();
        if (remaining <= 0) return 0;
        // Truncates: 120 ms left gives 2 ticks, and under 50 ms gives 0 even though active still
        // returns true.
        return (int) (remaining / 50); // 50 ms = 1 Tick
    }

    /**
     * Setzt einen Cooldown zurück.
     */
    public static void clear(class_1657 player, String key) {
        Map<String, Long> playerCooldowns = COOLDOWNS.get(player.method_5667());
        if (playerCooldowns != null) {
            // With the entry gone, the next run for this key executes the action at once.
            playerCooldowns.remove(key);
        }
    }

    /**
     * Builder zur Definition des Cooldowns.
     */
    public static class Builder {
        private final class_1657 player;
        /**
         * Defaults when no setter is called: key "default" and 20 ticks, which is 1000 ms.
         */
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
            // Creating the inner map first guarantees the following get is never null.
            COOLDOWNS.putIfAbsent(uuid, new HashMap<>());
            Map<String, Long> playerCooldowns = COOLDOWNS.get(uuid);

            long currentTime = System.currentTimeMillis();
            Long endTime = playerCooldowns.get(key);

            // While active, the action is skipped and the end time is not extended.
            if (endTime != null && endTime > currentTime) {
                player.method_7353(class_2561.method_43470(message), false);
            } else {
                action.run();
                // The long multiplication avoids int overflow; 40 ticks gives 2000 ms, measured
                // from currentTime taken before the action ran.
                long cooldownTime = ticks * 50L; // 1 Tick = 50 ms
                playerCooldowns.put(key, currentTime + cooldownTime);
            }
        }
    }
}
