/*
 * Checks that config.json can point the word lists at other files, and that an unusable
 * config.json is replaced by the defaults.
 */
package ph.valbetix.profanityshield;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ph.valbetix.profanityshield.config.ConfigManager;

/** Settings read from config.json. */
class SettingsTest {
    @TempDir
    Path game;

    @Test
    void listFilesNamedInConfigAreUsed() throws Exception {
        // The replacements file sits outside the config folder and is given by its absolute path.
        Path replacements = Files.writeString(game.resolve("mine.txt"), "puppy\n");
        // Game.start creates only the config folder itself, so the lists subfolder must exist
        // before bad.txt is written into it.
        Files.createDirectories(Game.configDir(game).resolve("lists"));
        Game.start(game, "lists/bad.txt", "heck\n", "config.json",
                "{\"profanitiesFile\": \"lists/bad.txt\", \"replacementsFile\": \"" + replacements.toAbsolutePath() + "\"}");
        // "damn" stays because only heck is in the named list. puppy is the only replacement, so
        // the output is fixed.
        assertEquals("puppy damn", ProfanityFilter.filterText("heck damn"));
    }

    @Test
    void emptyOrBrokenConfigFallsBackToDefaultsAndIsWrittenBackWhole() throws Exception {
        // Tests an empty file and a truncated JSON file. Each one must be rewritten with all four
        // default keys.
        for (String broken : new String[] {"", "{\"enabled\": fals"}) {
            Path config = Files.createDirectories(Game.configDir(game)).resolve("config.json");
            Files.writeString(config, broken);
            ConfigManager.initialize(game);
            assertEquals(Game.DEFAULT_CONFIG,
                    JsonParser.parseString(Files.readString(config)));
        }
    }
}
