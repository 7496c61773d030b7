// Stand-in for Fabric Loader and the game client: not part of the mod. It loads the client
// entrypoints named in fabric.mod.json, then reads standard input, one line a client tick: each
// letter presses the key bindings with that letter's GLFW code, then the tick listeners run.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1657;
import net.minecraft.class_304;
import net.minecraft.class_310;

public class GameClient {

    public static void main(String[] args) throws Exception {
        loadClientEntrypoints();
        class_310 client = new class_310();
        client.field_1724 = new class_1657();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            for (char letter : line.toUpperCase().toCharArray()) {
                if (letter >= 'A' && letter <= 'Z') press(letter);
            }
            tick(client);
        }
    }

    public static void loadClientEntrypoints() throws Exception {
        String json = new String(GameClient.class.getResourceAsStream("/fabric.mod.json").readAllBytes(),
                StandardCharsets.UTF_8);
        Matcher client = Pattern.compile("\"client\"\\s*:\\s*\\[([^\\]]*)]").matcher(json);
        if (!client.find()) return;
        Matcher name = Pattern.compile("\"([^\"]+)\"").matcher(client.group(1));
        while (name.find()) {
            ClientModInitializer entrypoint = (ClientModInitializer) Class.forName(name.group(1))
                    .getDeclaredConstructor().newInstance();
            entrypoint.onInitializeClient();
        }
    }

    public static void press(int keyCode) {
        for (class_304 binding : KeyBindingHelper.registered()) {
            if (binding.keyCode() == keyCode) binding.press();
        }
    }

    public static void tick(class_310 client) {
        for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners()) {
            listener.onEndTick(client);
        }
    }
}
