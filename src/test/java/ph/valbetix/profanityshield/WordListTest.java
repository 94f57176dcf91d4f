/*
 * Checks how the user's list files are read: comment lines and blank lines are skipped, and words
 * are trimmed and lowercased. An empty replacements file falls back to built-in words.
 */
package ph.valbetix.profanityshield;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ph.valbetix.profanityshield.config.ConfigManager;

/** The word lists the user edits. */
class WordListTest {
    /**
     * The words one of which must appear in place of each match when the replacements file has no
     * words.
     */
    private static final List<String> BUILT_IN = List.of("unicorn", "rainbow", "butterfly", "sunshine", "cupcake",
            "flower", "cookie", "kitten", "puppy", "bunny");

    @TempDir
    Path game;

    @Test
    void listsSkipCommentsAndBlankLinesAndEmptyReplacementsFallBackToBuiltInWords() throws Exception {
        // The profanities file holds a comment, a blank line, a padded uppercase DARN, and cat
        // commented out. The replacements file holds only a comment and a blank line.
        Game.start(game, "profanities.txt", "# mine\n\n  DARN \nHeck\n#cat\n", "replacements.txt", "# none yet\n\n");
        assertEquals(List.of("darn", "heck"), ConfigManager.loadProfanities());
        ProfanityFilter.FilterResult result = ProfanityFilter.filterTextWithInfo("darn heck cat");
        assertEquals(2, result.replacements.size());
        result.replacements.forEach(r -> assertTrue(BUILT_IN.contains(r.replacement), r.replacement));
        // cat stays, since its only line in the list was a comment.
        assertTrue(result.filteredText.endsWith(" cat"), result.filteredText);
    }
}
