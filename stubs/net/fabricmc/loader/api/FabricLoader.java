// Stand-in for Fabric Loader: only what the mod calls, so it builds and runs without the game.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public interface FabricLoader {
    static FabricLoader getInstance() {
        // The game directory is the working directory, as when the game is started from its folder.
        return () -> Path.of("config").toAbsolutePath();
    }

    Path getConfigDir();
}
