/*
 * Registers a client key binding on K and, at the end of every client tick, sends a chat message
 * through Cooldown for each press the loop reports. The first press says the test succeeded, and
 * presses within the next 100 ticks get the cooldown message instead.
 */
package com.synora.client;

import com.synora.lib.Cooldown;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2561;
import net.minecraft.class_304;

@Environment(EnvType.CLIENT)
public class TemplateModClient implements ClientModInitializer {

    private static class_304 testKey;

    @Override
    public void onInitializeClient() {
        // 75 is the GLFW key code for K
        testKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.template-mod.cooldown_test",
                75,
                class_304.class_11900.field_62556
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Repeats while method_1436 reports true, so each report goes through its own cooldown
            // check.
            while (testKey.method_1436()) {

                // This returns from the tick callback, which skips the rest of this tick when
                // there is no player.
                if (client.field_1724 == null) return;

                Cooldown.trigger(client.field_1724)
                        .key("test")
                        .ticks(100)
                        .message("Cooldown aktiv!")
                        .run(() -> {
                            client.field_1724.method_7353(
                                    class_2561.method_43470("Cooldown-Test erfolgreich!"),
                                    false
                            );
                        });
            }
        });

        System.out.println("Cooldown Library Client loaded!");
    }
}
