// Stand-in for the game's start: loads the mods on the classpath as the loader does, then runs the client on
// commands typed one a line (see README.md), writing out what a player would see and hear.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_5250;
import net.minecraft.class_638;
import net.minecraft.class_746;

public final class Main {
    private static final String COMMANDS = "join|leave|offhand (totem|empty)|mode (survival|creative|spectator)"
            + "|tick( \\d+)?|key [a-zA-Z]|click \\d+ \\d+|esc|render";

    /**
     * Reads commands from standard input and ignores its arguments, unlike the game's main, which
     * parses launch options.
     */
    public static void main(String[] args) throws Exception {
        class_310 client = start();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            run(client, line.trim().replaceAll("\\s+", " "));
        }
    }

    /** Creates the client, then each mod's language files and client entrypoints, from its fabric.mod.json. */
    public static class_310 start() throws Exception {
        class_310 client = new class_310();
        ClassLoader loader = Main.class.getClassLoader();
        for (URL url : Collections.list(loader.getResources("fabric.mod.json"))) {
            loadLanguages(Path.of(url.toURI()).resolveSibling("assets"));
            JsonObject entrypoints = read(url.openStream()).getAsJsonObject("entrypoints");
            // Only client entrypoints run; Fabric Loader also runs each mod's main entrypoints
            // first.
            if (entrypoints != null && entrypoints.has("client")) {
                for (JsonElement entrypoint : entrypoints.getAsJsonArray("client")) {
                    Class<?> type = Class.forName(entrypoint.getAsString(), true, loader);
                    ((ClientModInitializer) type.getDeclaredConstructor().newInstance()).onInitializeClient();
                }
            }
        }

        return client;
    }

    public static void run(class_310 client, String command) {
        if (command.isEmpty()) {
            return;
        }

        String[] words = command.split(" ");
        if (!command.matches(COMMANDS)) {
            client.out.accept("unknown command: " + command);
        } else if (words[0].matches("offhand|mode") && client.field_1724 == null) {
            client.out.accept("no player: join first");
        } else if (words[0].matches("click|esc|render") && client.field_1755 == null) {
            client.out.accept("no screen is open");
        } else {
            switch (words[0]) {
                case "join" -> {
                    client.field_1687 = new class_638();
                    client.field_1724 = new class_746(client);
                }
                case "leave" -> {
                    client.field_1687 = null;
                    client.field_1724 = null;
                }
                case "offhand" -> client.field_1724.offhand = new class_1799(words[1].equals("totem") ? class_1802.field_8288 : null);
                case "mode" -> client.field_1724.gameMode = words[1];
                case "tick" -> {
                    for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                        client.tick();
                    }
                }
                // A letter's GLFW key code is its upper-case ASCII code.
                case "key" -> client.pressKey(Character.toUpperCase(words[1].charAt(0)));
                case "click" -> client.field_1755.click(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
                case "esc" -> client.field_1755.method_25419();
                case "render" -> client.field_1755.method_25394(new class_332(client), -1, -1, 0.0F);
            }
        }
    }

    private static void loadLanguages(Path assets) throws IOException {
        if (!Files.isDirectory(assets)) {
            return;
        }

        try (DirectoryStream<Path> namespaces = Files.newDirectoryStream(assets)) {
            for (Path namespace : namespaces) {
                // Only English is loaded; the game loads the selected language over it.
                Path lang = namespace.resolve("lang/en_us.json");
                if (Files.exists(lang)) {
                    for (Map.Entry<String, JsonElement> entry : read(Files.newInputStream(lang)).entrySet()) {
                        class_5250.TRANSLATIONS.put(entry.getKey(), entry.getValue().getAsString());
                    }
                }
            }
        }
    }

    private static JsonObject read(InputStream stream) throws IOException {
        try (Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
