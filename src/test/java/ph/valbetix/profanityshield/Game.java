package ph.valbetix.profanityshield;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_310;

import ph.valbetix.profanityshield.loaders.fabric.FabricEntrypoint;

/** Starts the mod on a game folder the way the game does, after writing the given config files. */
final class Game {
    static final JsonElement DEFAULT_CONFIG = JsonParser.parseString(
            "{\"enabled\": true, \"showTooltip\": true, \"profanitiesFile\": \"profanities.txt\", \"replacementsFile\": \"replacements.txt\"}");

    static Path configDir(Path game) {
        return game.resolve("config").resolve("profanityshield");
    }

    /** Writes each name's text (pairs of name and text) into the config folder, then starts. */
    static void start(Path game, String... files) throws IOException {
        Files.createDirectories(configDir(game));
        for (int i = 0; i < files.length; i += 2) {
            Files.writeString(configDir(game).resolve(files[i]), files[i + 1]);
        }
        new class_310(game.toFile());
        new FabricEntrypoint().onInitialize();
    }
}
