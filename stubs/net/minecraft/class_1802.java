// Stand-in for the game's item list: only the totem of undying.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8288 = new class_1792();
}
