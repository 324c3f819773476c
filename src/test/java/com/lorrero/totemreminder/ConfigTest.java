/*
 * Checks what the mod makes of config/totem_reminder.json at start: clamped numbers, lower-cased
 * or defaulted ids, defaults for an empty or malformed file, and version 1 files moved to version
 * 2 with the user's values.
 */
package com.lorrero.totemreminder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

class ConfigTest {
    /**
     * Writing the file and starting a game lets the mod read and rewrite it, so the result is what
     * the mod saved.
     */
    private static JsonObject loaded(String file) throws Exception {
        new Game(file);
        return Game.config();
    }

    @Test
    void sanitizeClampsNumbersNormalizesIdsAndRestoresABlankKey() throws Exception {
        JsonObject config = loaded("{\"displaySeconds\": 0, \"repeatIntervalSeconds\": 61, \"volumePercent\": 101,"
                + " \"alertSound\": \"ANVIL\", \"textColor\": \"Aqua\", \"messageTranslationKey\": \" \"}");
        // 0 is raised to 1, 61 lowered to 60 and 101 lowered to 100.
        assertEquals(1, config.get("displaySeconds").getAsInt());
        assertEquals(60, config.get("repeatIntervalSeconds").getAsInt());
        assertEquals(100, config.get("volumePercent").getAsInt());
        assertEquals("anvil", config.get("alertSound").getAsString());
        assertEquals("aqua", config.get("textColor").getAsString());
        assertEquals("text.totem_reminder.alert", config.get("messageTranslationKey").getAsString());

        // Ids that name no choice fall back to the default sound and colour.
        config = loaded("{\"alertSound\": \"loud\", \"textColor\": \"pink\"}");
        assertEquals("note", config.get("alertSound").getAsString());
        assertEquals("red", config.get("textColor").getAsString());
    }

    @Test
    void emptyOrMalformedFileGivesTheDefaultsAndAMalformedOneIsKept() throws Exception {
        assertEquals(JsonParser.parseString(JobsTest.DEFAULTS), loaded(""));

        // A truncated file still alerts with the default sound at 70 percent volume.
        Game game = new Game("{\"enabled\": ").joined();
        assertTrue(game.run("tick").containsAll(List.of(Game.ALERT, Game.NOTE_SOUND)));
        assertEquals("{\"enabled\": ", Files.readString(Game.CONFIG_FILE));
    }

    @Test
    void versionOneFileKeepsTheUsersOwnChoices() throws Exception {
        String choices = "\"enabled\": false, \"ignoreCreativeAndSpectator\": false, \"alertSound\": \"xp\","
                + " \"textColor\": \"green\", \"displaySeconds\": 5, \"repeatIntervalSeconds\": 30,"
                + " \"volumePercent\": 40, \"messageTranslationKey\": \"text.totem_reminder.alert\"}";

        // These choices differ from the version 1 defaults, so only the version number changes.
        assertEquals(JsonParser.parseString("{\"configVersion\": 2, " + choices),
                loaded("{\"configVersion\": 1, " + choices));
    }
}
