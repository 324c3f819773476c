// Stand-in for the game's draw context: fills draw nothing, and each text drawn is written out.
package net.minecraft;

public class class_332 {
    private final class_310 client;

    public class_332(class_310 client) {
        this.client = client;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
    }

    public void method_27535(class_327 renderer, class_2561 text, int x, int y, int color) {
        client.show(String.format("text: \"%s\" at %d,%d (#%08X)", text.getString(), x, y, color));
    }
}
