// Stand-in for the game's local player: an offhand stack and a game mode; sounds played on it are written out.
package net.minecraft;

import java.util.Locale;

public class class_746 {
    private final class_310 client;
    public class_1799 offhand = new class_1799(null);
    public String gameMode = "survival";

    public class_746(class_310 client) {
        this.client = client;
    }

    public class_1799 method_6079() {
        return offhand;
    }

    public boolean method_7325() {
        return gameMode.equals("spectator");
    }

    public boolean method_68878() {
        return gameMode.equals("creative");
    }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        client.show(String.format(Locale.ROOT, "sound: %s at volume %.2f", sound, volume));
    }
}
