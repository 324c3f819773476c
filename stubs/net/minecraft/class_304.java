// Stand-in for the game's key binding: the stand-in client queues a press on each binding of the pressed key.
package net.minecraft;

public class class_304 {
    public final String translationKey;
    public final int code;
    public final class_11900 category;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        this.translationKey = translationKey;
        this.code = code;
        this.category = category;
    }

    /**
     * Type is dropped; the game's binding stores it.
     */
    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }

        timesPressed--;
        return true;
    }

    public void press() {
        timesPressed++;
    }

    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
