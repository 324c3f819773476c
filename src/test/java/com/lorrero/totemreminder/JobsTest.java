/*
 * Runs the mod's features end to end through Game: the default config and key bindings at start,
 * the alert's timing, the toggle and settings keys, the settings screen's controls, migration of
 * old defaults, and English text throughout.
 */
package com.lorrero.totemreminder;

import static com.lorrero.totemreminder.Game.ALERT;
import static com.lorrero.totemreminder.Game.NOTE_SOUND;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_437;
import org.junit.jupiter.api.Test;

/** One test for each job the mod offers. */
class JobsTest {
    /**
     * The version 2 config a start writes when no file exists; ConfigTest also compares against
     * it.
     */
    static final String DEFAULTS = "{\"configVersion\": 2, \"enabled\": true, \"ignoreCreativeAndSpectator\": true,"
            + " \"alertSound\": \"note\", \"textColor\": \"red\", \"displaySeconds\": 3, \"repeatIntervalSeconds\": 10,"
            + " \"volumePercent\": 70, \"messageTranslationKey\": \"text.totem_reminder.alert\"}";

    @Test
    void startWritesTheDefaultConfigAndBindsOAndU() throws Exception {
        Game game = new Game();

        assertEquals(JsonParser.parseString(DEFAULTS), Game.config());
        // Key codes print as the letters O and U, the upper-case ASCII codes the key command
        // sends.
        assertEquals(
                List.of("key.totem_reminder.open_menu O totem_reminder:main",
                        "key.totem_reminder.toggle_alerts U totem_reminder:main"),
                game.client.keyBindings.stream()
                        .map(key -> key.translationKey + " " + (char) key.code + " " + key.category.id())
                        .toList()
        );
    }

    @Test
    void missingTotemAlertsAtOnceClearsAfterThreeSecondsAndRepeatsAfterTen() throws Exception {
        Game game = new Game().joined();

        assertTrue(game.run("tick").containsAll(List.of(ALERT, NOTE_SOUND)));
        // The alert is sent again on each of the next 60 ticks, is cleared on the 61st, and is due
        // again 200 ticks after the first, hence 1 + 60 + 1 + 138 ticks before it returns.
        List<String> shown = game.run("tick 60");
        assertTrue(shown.contains(ALERT));
        assertFalse(shown.contains("actionbar: (empty)"));
        assertEquals(List.of("actionbar: (empty)"), game.run("tick"));
        assertEquals(List.of(), game.run("tick 138"));
        assertTrue(game.run("tick").containsAll(List.of(ALERT, NOTE_SOUND)));
    }

    @Test
    void toggleKeyTurnsAlertsOffAndOnAndSaves() throws Exception {
        Game game = new Game().joined();
        game.run("tick");

        // Mid-alert, so the pending alert must not wipe the message.
        assertEquals(List.of("actionbar: Totem alerts disabled"), game.run("key u", "tick"));
        assertFalse(Game.config().get("enabled").getAsBoolean());
        // 300 ticks cover more than one 200-tick repeat, so an empty list proves alerts are off.
        assertEquals(List.of(), game.run("tick 300"));

        assertTrue(game.run("key u", "tick").contains("actionbar: Totem alerts enabled"));
        assertTrue(Game.config().get("enabled").getAsBoolean());
    }

    @Test
    void openKeyShowsTheSettingsOverTheCurrentScreenAndReturnsToIt() throws Exception {
        Game game = new Game();
        class_437 menu = new class_437(class_2561.method_43470("Game Menu")) {
        };
        // The menu's own screen line is dropped, since run clears what was seen before its
        // commands.
        game.client.method_1507(menu);

        assertEquals(List.of("screen: Totem Reminder"), game.run("key o", "tick"));
        // Escape closes the settings and brings back the screen they opened over, the same
        // instance.
        assertEquals(List.of("screen: Game Menu"), game.run("esc"));
        assertSame(menu, game.client.field_1755);
    }

    @Test
    void settingsScreenSavesEachChange() throws Exception {
        Game game = new Game().joined();
        // A held totem keeps alerts out of the click output.
        game.run("offhand totem", "key o", "tick");

        // On the 427 by 240 screen row i lies at y 58 + 24i; the On/Off buttons span x 296 to 360, the
        // other controls x 209 to 360, and the x button x 342 to 360 at y 22.
        assertEquals(List.of("sound: minecraft:item.totem.use at volume 0.70"), game.run("click 300 90"));
        assertEquals("totem", Game.config().get("alertSound").getAsString());
        game.run("click 300 114");
        assertEquals("gold", Game.config().get("textColor").getAsString());
        // Row 5 is the volume slider: (285 - 213) / (151 - 8) = 0.503, saved as 50.
        game.run("click 285 186");
        assertEquals(50, Game.config().get("volumePercent").getAsInt());
        game.run("click 320 66");
        assertFalse(Game.config().get("enabled").getAsBoolean());
        game.run("click 320 210");
        assertFalse(Game.config().get("ignoreCreativeAndSpectator").getAsBoolean());

        // The x button closes to no screen, as none was open before.
        assertEquals(List.of("screen: none"), game.run("click 350 30"));
    }

    @Test
    void versionOneConfigWithTheOldDefaultsIsMigrated() throws Exception {
        // Holds the version 1 defaults, which are replaced by the current ones.
        new Game("{\"configVersion\": 1, \"alertSound\": \"totem\", \"displaySeconds\": 4,"
                + " \"repeatIntervalSeconds\": 5, \"volumePercent\": 80}");

        assertEquals(JsonParser.parseString(DEFAULTS), Game.config());
    }

    @Test
    void everyTextShownIsEnglish() throws Exception {
        Game game = new Game().joined();

        List<String> shown = game.run("tick", "key u", "tick", "key u", "key o", "tick", "render");
        assertTrue(shown.contains("text: \"Ignore creative/spectator\" at 66,207 (#FFA9B3BC)"));
        for (String line : shown) {
            // A raw key would show if en_us.json lacked it, as unknown keys print as themselves.
            assertFalse(line.contains("totem_reminder."), line);
        }

        for (AlertSound sound : AlertSound.values()) {
            assertFalse(sound.label().getString().startsWith("sound."), sound.id());
        }

        for (AlertColor color : AlertColor.values()) {
            assertFalse(color.label().getString().startsWith("color."), color.id());
        }
    }
}
