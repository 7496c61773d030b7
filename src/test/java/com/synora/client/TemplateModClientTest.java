/*
 * Checks the K key binding end to end: the client entrypoints are loaded, K is pressed and client
 * ticks are run by hand. Chat lines are collected and compared at the end.
 */
package com.synora.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_310;

import org.junit.jupiter.api.Test;

import standin.GameClient;

class TemplateModClientTest {

    @Test
    void kKeyRunsTheCooldownTestInChat() throws Exception {
        List<String> chat = new ArrayList<>();
        class_310 client = new class_310();
        GameClient.loadClientEntrypoints(); // as fabric.mod.json registers it

        GameClient.press('K');
        GameClient.tick(client); // no player: nothing sent, nothing thrown

        // Replaces the player with one that records each chat line instead of printing it, so the
        // final assertion can see exactly what was sent.
        client.field_1724 = new class_1657() {
            @Override
            public void method_7353(class_2561 message, boolean overlay) {
                chat.add(message.getString());
            }
        };
        // This tick has no new press, so it must add nothing. The earlier press made while no
        // player existed must not carry over.
        GameClient.tick(client);
        GameClient.press('K');
        GameClient.tick(client);
        // A second press right after the first falls inside the cooldown, so it yields the
        // cooldown message instead of the success text.
        GameClient.press('K');
        GameClient.tick(client);
        assertEquals(List.of("Cooldown-Test erfolgreich!", "Cooldown aktiv!"), chat);
    }
}
