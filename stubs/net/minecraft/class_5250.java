// Stand-in for the game's mutable text; translation keys are looked up in the loaded language files.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5250 implements class_2561 {
    /** English text by key, from every assets/(namespace)/lang/en_us.json the start finds. */
    public static final Map<String, String> TRANSLATIONS = new HashMap<>();

    private final String content;
    private final boolean translatable;
    private class_124 formatting;

    class_5250(String content, boolean translatable) {
        this.content = content;
        this.translatable = translatable;
    }

    public class_5250 method_27692(class_124 formatting) {
        this.formatting = formatting;
        return this;
    }

    @Override
    public String getString() {
        return translatable ? TRANSLATIONS.getOrDefault(content, content) : content;
    }

    @Override
    public Integer getColor() {
        return formatting == null ? null : formatting.method_532();
    }
}
