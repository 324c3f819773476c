// Stand-in for the game's plain-string view of a text.
package net.minecraft;

public interface class_5348 {
    /** The text as the player reads it. */
    String getString();
}
