package com.lorrero.totemreminder;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_310;
import net.minecraft.client.main.Main;

/**
 * The mod started through the stand-in's start, in target/ (the tests' game directory), driven by the
 * commands a player types and read back from what it shows.
 */
final class Game {
    /**
     * Relative to the working directory, which the stub loader also treats as the game directory.
     */
    static final Path CONFIG_FILE = Path.of("config", "totem_reminder.json");
    static final String ALERT = "actionbar: No totem in your offhand! (#FF5555)";
    /**
     * 0.70 is the default volumePercent of 70.
     */
    static final String NOTE_SOUND = "sound: minecraft:block.note_block.pling at volume 0.70";

    final class_310 client;
    private final List<String> seen = new ArrayList<>();

    /** Starts with the given config file, or with none when it is null. */
    Game(String config) throws Exception {
        Files.createDirectories(CONFIG_FILE.getParent());
        if (config == null) {
            Files.deleteIfExists(CONFIG_FILE);
        } else {
            Files.writeString(CONFIG_FILE, config);
        }

        client = Main.start();
        // Set after start, so lines shown while the mod initialises go to standard output, not to
        // seen.
        client.out = seen::add;
    }

    Game() throws Exception {
        this(null);
    }

    /**
     * Joins with an empty offhand. The mod's tick clock outlives a test's client, so one tick with a totem
     * held first makes the next alert due at once, as in a new game.
     */
    Game joined() {
        run("join", "offhand totem", "tick", "offhand empty");
        return this;
    }

    /** What the commands showed, without the tick each line happened on. */
    List<String> run(String... commands) {
        // Only lines from this call are returned.
        seen.clear();
        for (String command : commands) {
            Main.run(client, command);
        }

        List<String> shown = new ArrayList<>();
        for (String line : seen) {
            // Strips the prefix the client writes, so "[tick 12] sound: ..." becomes "sound: ...".
            shown.add(line.replaceFirst("^\\[tick \\d+] ", ""));
        }

        return shown;
    }

    static JsonObject config() throws IOException {
        return JsonParser.parseString(Files.readString(CONFIG_FILE)).getAsJsonObject();
    }
}
