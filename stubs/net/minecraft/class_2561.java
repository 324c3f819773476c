// Stand-in for the game's text: a literal or a translation key, with an optional colour.
package net.minecraft;

public interface class_2561 extends class_5348 {
    static class_5250 method_43471(String key) {
        return new class_5250(key, true);
    }

    static class_5250 method_43470(String text) {
        return new class_5250(text, false);
    }

    static class_5250 method_43473() {
        return new class_5250("", false);
    }

    /** The colour the text is drawn in, or null for the default. */
    Integer getColor();
}
