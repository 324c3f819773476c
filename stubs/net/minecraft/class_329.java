// Stand-in for the game's HUD: each actionbar message is written out with its colour.
package net.minecraft;

public class class_329 {
    private final class_310 client;

    class_329(class_310 client) {
        this.client = client;
    }

    public void method_1758(class_2561 message, boolean tinted) {
        String text = message.getString();
        Integer color = message.getColor();
        client.show("actionbar: " + (text.isEmpty() ? "(empty)" : text)
                + (color == null ? "" : String.format(" (#%06X)", color)));
    }
}
