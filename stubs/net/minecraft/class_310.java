// Stand-in for the game's client: no window, world or sound engine; what a player would see and hear is
// written out, one line each with the client tick it happened on.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    private static class_310 instance;

    public class_746 field_1724;
    public class_638 field_1687;
    public final class_329 field_1705 = new class_329(this);
    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();

    public final List<class_304> keyBindings = new ArrayList<>();
    public Consumer<String> out = System.out::println;
    private long ticks;

    /**
     * Fabric API keeps registered tick listeners for the whole run, but this constructor drops
     * them.
     */
    public class_310() {
        instance = this;
        // A new client is a new game, so no tick listener of an earlier one stays.
        ClientTickEvents.END_CLIENT_TICK.listeners().clear();
    }

    public static class_310 method_1551() {
        return instance;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            // An 854 by 480 window at GUI scale 2.
            screen.init(this, 427, 240);
        }

        show("screen: " + (screen == null ? "none" : screen.method_25440().getString()));
    }

    public void tick() {
        ticks++;
        for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners()) {
            listener.onEndTick(this);
        }
    }

    public void pressKey(int code) {
        for (class_304 keyBinding : keyBindings) {
            if (keyBinding.code == code) {
                keyBinding.press();
            }
        }
    }

    public void show(String line) {
        out.accept("[tick " + ticks + "] " + line);
    }
}
