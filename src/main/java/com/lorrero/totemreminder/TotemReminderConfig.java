/*
 * Holds the mod's settings as public fields that Gson reads from and writes to totem_reminder.json
 * in the loader's config directory. load migrates files from older versions, passes values through
 * sanitize and writes the result back. save calls sanitize before every write, so stored values
 * stay within the ranges the screen offers. The getters turn the stored id strings back into enum
 * constants and build the coloured alert text.
 */
package com.lorrero.totemreminder;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_3532;
import net.minecraft.class_5250;

public final class TotemReminderConfig {
    /**
     * Files with a lower configVersion go through migrate once; sanitize then stamps this value.
     */
    private static final int CONFIG_VERSION = 2;
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path PATH = FabricLoader.getInstance()
            .getConfigDir()
            .resolve("totem_reminder.json");

    public int configVersion = CONFIG_VERSION;
    public boolean enabled = true;
    public boolean ignoreCreativeAndSpectator = true;
    public String alertSound = AlertSound.NOTE.id();
    public String textColor = AlertColor.RED.id();
    public int displaySeconds = 3;
    public int repeatIntervalSeconds = 10;
    public int volumePercent = 70;
    public String messageTranslationKey = "text.totem_reminder.alert";

    public static TotemReminderConfig load() {
        // A missing file, or one that Gson parses to null such as an empty file, falls through to
        // fresh defaults, which are written out.
        if (Files.exists(PATH)) {
            try (Reader reader = Files.newBufferedReader(PATH)) {
                TotemReminderConfig config = GSON.fromJson(reader, TotemReminderConfig.class);
                if (config != null) {
                    config.migrate();
                    config.sanitize();
                    // Writes the file back so the normalised ids, clamped numbers and new version
                    // reach the disk.
                    config.save();
                    return config;
                }
            } catch (IOException | JsonSyntaxException exception) {
                // An unreadable config runs on the defaults and is left on disk, so a manual edit
                // with a mistake in it is not overwritten.
                return new TotemReminderConfig();
            }
        }

        TotemReminderConfig config = new TotemReminderConfig();
        config.save();
        return config;
    }

    public void save() {
        // Sanitizes first, so out-of-range values set by callers are never written.
        sanitize();

        try {
            Files.createDirectories(PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(PATH)) {
                GSON.toJson(this, writer);
            }
        } catch (IOException exception) {
            // Write failures are ignored.
        }
    }

    public void sanitize() {
        // Rewrites ids in canonical form: a name such as GOLD becomes gold, and unknown strings
        // become note and red.
        configVersion = CONFIG_VERSION;
        alertSound = getAlertSound().id();
        textColor = getAlertColor().id();
        // The bounds 1–10, 1–60 and 0–100 match the ranges of the sliders in TotemReminderScreen.
        displaySeconds = class_3532.method_15340(displaySeconds, 1, 10);
        repeatIntervalSeconds = class_3532.method_15340(repeatIntervalSeconds, 1, 60);
        volumePercent = class_3532.method_15340(volumePercent, 0, 100);

        if (messageTranslationKey == null || messageTranslationKey.isBlank()) {
            messageTranslationKey = "text.totem_reminder.alert";
        }
    }

    public AlertSound getAlertSound() {
        return AlertSound.byId(alertSound);
    }

    public AlertColor getAlertColor() {
        return AlertColor.byId(textColor);
    }

    public float getVolume() {
        // Example: 70 percent gives 0.7.
        return volumePercent / 100.0F;
    }

    public class_5250 getAlertText() {
        return class_2561.method_43471(messageTranslationKey)
                .method_27692(getAlertColor().formatting());
    }

    /**
     * Replaces only these exact values with the current field defaults; any other value the user
     * chose is kept.
     */
    private void migrate() {
        if (configVersion >= CONFIG_VERSION) {
            return;
        }

        // Runs before sanitize, so a case variant such as TOTEM also matches.
        if (AlertSound.TOTEM.id().equalsIgnoreCase(alertSound)) {
            alertSound = AlertSound.NOTE.id();
        }

        if (displaySeconds == 4) {
            displaySeconds = 3;
        }

        if (repeatIntervalSeconds == 5) {
            repeatIntervalSeconds = 10;
        }

        if (volumePercent == 80) {
            volumePercent = 70;
        }

        configVersion = CONFIG_VERSION;
    }
}
