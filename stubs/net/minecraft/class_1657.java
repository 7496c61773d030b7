// Stand-in for Minecraft's player: not part of the mod.
package net.minecraft;

import java.util.UUID;

public class class_1657 {

    private final UUID uuid = UUID.randomUUID();

    public UUID method_5667() {
        return uuid;
    }

    /** Shows a message in chat, here as one line on standard output. */
    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println("[CHAT] " + message.getString());
    }
}
