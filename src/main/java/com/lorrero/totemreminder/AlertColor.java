/*
 * Defines the fixed set of alert text colours, each pairing a lowercase id with a class_124 value.
 * The config stores the id, which also forms the translation key for the label. byId turns a
 * stored string back into a constant, and next cycles through the constants in declared order.
 */
package com.lorrero.totemreminder;

import net.minecraft.class_124;
import net.minecraft.class_2561;

public enum AlertColor {
    RED("red", class_124.field_1061),
    GOLD("gold", class_124.field_1065),
    YELLOW("yellow", class_124.field_1054),
    AQUA("aqua", class_124.field_1075),
    GREEN("green", class_124.field_1060),
    WHITE("white", class_124.field_1068),
    PURPLE("purple", class_124.field_1076);

    private final String id;
    private final class_124 formatting;

    AlertColor(String id, class_124 formatting) {
        this.id = id;
        this.formatting = formatting;
    }

    public String id() {
        return id;
    }

    public class_124 formatting() {
        return formatting;
    }

    /**
     * Falls back to 0xFFFFFF when method_532 reports no colour for the class_124 value.
     */
    public int rgb() {
        Integer color = formatting.method_532();
        return color == null ? 0xFFFFFF : color;
    }

    public class_2561 label() {
        return class_2561.method_43471("color.totem_reminder." + id);
    }

    /**
     * Wraps past the last constant, so PURPLE is followed by RED.
     */
    public AlertColor next() {
        AlertColor[] values = values();
        return values[(ordinal() + 1) % values.length];
    }

    /**
     * Matches either the id or the constant name, ignoring case, so "gold" and "GOLD" both give
     * GOLD; any other string, including null, gives RED.
     */
    public static AlertColor byId(String id) {
        for (AlertColor value : values()) {
            if (value.id.equalsIgnoreCase(id) || value.name().equalsIgnoreCase(id)) {
                return value;
            }
        }

        return RED;
    }
}
