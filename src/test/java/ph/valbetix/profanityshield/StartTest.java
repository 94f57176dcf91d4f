/*
 * Checks what the first start on an empty game folder writes: the default config and copies of the
 * bundled lists. It also checks that a later start leaves the user's edits in place.
 */
package ph.valbetix.profanityshield;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ph.valbetix.profanityshield.config.ConfigManager;

/** The first start on a fresh game folder writes the config folder. */
class StartTest {
    @TempDir
    Path game;

    @Test
    void firstStartWritesConfigAndDefaultListsAndKeepsUserEdits() throws Exception {
        // No files are given, so only the empty config folder exists before the start.
        Game.start(game);
        Path config = Game.configDir(game);
        assertEquals(Game.DEFAULT_CONFIG, JsonParser.parseString(Files.readString(config.resolve("config.json"))));
        for (String list : new String[] {"profanities.txt", "replacements.txt"}) {
            // Each list written must equal, byte for byte, the resource bundled with the mod.
            assertArrayEquals(getClass().getResourceAsStream("/data/profanityshield/" + list).readAllBytes(), Files.readAllBytes(config.resolve(list)));
        }
        String filtered = ProfanityFilter.filterText("damn");
        // "damn" must be in the default list. The whole output must then be one of the loaded
        // replacements.
        assertTrue(ConfigManager.loadReplacements().contains(filtered), filtered);

        Files.writeString(config.resolve("profanities.txt"), "heck\n");
        Game.start(game);
        // The second start does not overwrite a list that already exists.
        assertEquals("heck\n", Files.readString(config.resolve("profanities.txt")));
    }
}
