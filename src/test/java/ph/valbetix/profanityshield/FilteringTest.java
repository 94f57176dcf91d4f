/*
 * Tests the filter after starting the mod on a temporary game folder whose lists are "darn" and
 * "cat", with "kitten" as the only replacement. The filter is called two ways: through
 * ProfanityFilter's text methods, and through the chat mixin's @ModifyVariable handler, which is
 * called by reflection. Each test calls start first, because Game.start writes the files and then
 * runs the entrypoint again.
 */
package ph.valbetix.profanityshield;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.class_124;
import net.minecraft.class_2561;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

import ph.valbetix.profanityshield.mixin.ChatComponentMixin;

/** Chat lines and text filtered with the lists "darn", "cat" and the one replacement "kitten". */
class FilteringTest {
    /**
     * The expected style of a swapped word, as the stub texts print it. The first %s is the
     * original word in red and the second is the replacement in green. With "Darn" and "Kitten" it
     * gives the gray, underlined hover text "Darn" + " has been replaced with " + "Kitten".
     */
    private static final String TOOLTIP = " [gray, underlined, hover show text: \"%s\" [red] + \" has been replaced with \" [gray] + \"%s\" [green]]";

    @TempDir
    Path game;

    private void start(String config) throws Exception {
        Game.start(game, "profanities.txt", "darn\ncat\n", "replacements.txt", "kitten\n", "config.json", config);
    }

    /** Passes a chat line through the mixin's handler, as Mixin does at the head of addMessage. */
    private static class_2561 chat(class_2561 line) throws Exception {
        // Calls the first @ModifyVariable handler it finds on a new mixin instance, with the line
        // as its only argument. setAccessible lets it reach a handler that is not public.
        for (Method handler : ChatComponentMixin.class.getDeclaredMethods()) {
            if (handler.isAnnotationPresent(ModifyVariable.class)) {
                handler.setAccessible(true);
                return (class_2561) handler.invoke(new ChatComponentMixin(), line);
            }
        }
        throw new AssertionError("no @ModifyVariable handler");
    }

    /**
     * Each swap prints as original>replacement@start-end followed by the text found at that range
     * of filteredText. The test can then see that the offsets point at the replacement in the
     * final text.
     */
    private static List<String> swaps(ProfanityFilter.FilterResult result) {
        return result.replacements.stream()
                .map(r -> r.original + ">" + r.replacement + "@" + r.start + "-" + r.end + ":" + result.filteredText.substring(r.start, r.end))
                .collect(Collectors.toList());
    }

    @Test
    void swapsWholeWordsInTheirCasePatternAndRecordsEachSwap() throws Exception {
        start("{}");
        // Each match keeps its case pattern: DARN gives KITTEN, Darn gives Kitten, and the mixed
        // dArN gives lowercase. "concat" is untouched because only whole words match.
        assertEquals("KITTEN, Kitten, kitten; concat", ProfanityFilter.filterText("DARN, Darn, dArN; concat"));
        assertEquals(List.of("darn>kitten@3-9:kitten", "cat>kitten@13-19:kitten"),
                swaps(ProfanityFilter.filterTextWithInfo("oh darn, a cat")));
    }

    @Test
    void swapsRecordedBeforeALaterListedWordKeepTheirPlaceInTheFinalText() throws Exception {
        start("{}");
        ProfanityFilter.FilterResult result = ProfanityFilter.filterTextWithInfo("Cat, no darn");
        // darn is recorded first because it comes first in the list. Its offset 11-17 already
        // counts the three characters that Cat gained on turning into Kitten; in the input, darn
        // sat at 8.
        assertEquals(List.of("darn>kitten@11-17:kitten", "Cat>Kitten@0-6:Kitten"), swaps(result));
        // The chat handler's text must match filterTextWithInfo's text for the same input.
        assertEquals(result.filteredText, chat(class_2561.method_43470("Cat, no darn")).getString());
    }

    @Test
    void chatLineGetsSwappedWordsUnderlinedWithTooltipsAndKeepsItsStyle() throws Exception {
        start("{}");
        class_2561 line = class_2561.method_43470("Darn it, DARN").method_27692(class_124.field_1080);
        // The gray line comes back in pieces. Each swapped word keeps gray and gains an underline
        // and a tooltip, while the text between the words stays plain gray.
        assertEquals("\"Kitten\"" + String.format(TOOLTIP, "Darn", "Kitten") + " + \" it, \" [gray] + \"KITTEN\"" + String.format(TOOLTIP, "DARN", "KITTEN"),
                chat(line).toString());
        class_2561 clean = class_2561.method_43470("all good");
        // A line with no listed word comes back as the very same object.
        assertSame(clean, chat(clean));
    }

    @Test
    void settingsTurnFilteringAndTooltipsOff() throws Exception {
        start("{\"enabled\": false}");
        class_2561 line = class_2561.method_43470("darn");
        // With filtering off, the handler returns its input unchanged.
        assertSame(line, chat(line));
        start("{\"showTooltip\": false}");
        // With tooltips off, the word is still underlined but has no hover. The input has no
        // colour, so only underlined shows.
        assertEquals("\"kitten\" [underlined]", chat(line).toString());
    }
}
