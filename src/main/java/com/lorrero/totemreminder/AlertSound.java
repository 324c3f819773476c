/*
 * Lists the selectable alert sounds, each with a lowercase id and a supplier of its class_3414, or
 * no supplier for NONE. The config stores the id, and byId maps it back to a constant. next cycles
 * the choices for the settings screen, and play emits the sound through the client's field_1724
 * with the given volume and pitch 1.0.
 */
package com.lorrero.totemreminder;

import java.util.function.Supplier;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3414;

public enum AlertSound {
    NOTE("note", vanilla("block.note_block.pling")),
    TOTEM("totem", vanilla("item.totem.use")),
    XP("xp", vanilla("entity.experience_orb.pickup")),
    LEVEL("level", vanilla("entity.player.levelup")),
    ANVIL("anvil", vanilla("block.anvil.land")),
    NONE("none", null);

    private final String id;
    /**
     * Null only for NONE; hasSound and play test this to decide whether anything is played.
     */
    private final Supplier<class_3414> soundEvent;

    AlertSound(String id, Supplier<class_3414> soundEvent) {
        this.id = id;
        this.soundEvent = soundEvent;
    }

    public String id() {
        return id;
    }

    public class_2561 label() {
        return class_2561.method_43471("sound.totem_reminder." + id);
    }

    public boolean hasSound() {
        return soundEvent != null;
    }

    /**
     * Does nothing for NONE, or when field_1724 is absent, because there is nothing to play the
     * sound through.
     */
    public void play(class_310 client, float volume) {
        if (soundEvent == null || client.field_1724 == null) {
            return;
        }

        client.field_1724.method_5783(soundEvent.get(), volume, 1.0F);
    }

    public AlertSound next() {
        AlertSound[] values = values();
        return values[(ordinal() + 1) % values.length];
    }

    /**
     * Unknown or null ids fall back to NOTE, the same value as the config default.
     */
    public static AlertSound byId(String id) {
        for (AlertSound value : values()) {
            if (value.id.equalsIgnoreCase(id) || value.name().equalsIgnoreCase(id)) {
                return value;
            }
        }

        return NOTE;
    }

    /**
     * Builds the lookup lazily, so the class_3414 is only resolved when get is called, not when
     * the enum is initialised.
     */
    private static Supplier<class_3414> vanilla(String path) {
        return () -> class_3414.method_47908(class_2960.method_60656(path));
    }
}
