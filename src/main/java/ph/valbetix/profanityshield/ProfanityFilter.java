/*
 * Swaps listed words in text for randomly picked replacement words and records where each swap
 * ends up. initialize fills two static lists from ConfigManager once, falling back to ten built-in
 * replacements, and needs ConfigManager.initialize to have run first. filterTextWithInfo makes one
 * pass per listed word over the previous pass's output, copies each match's casing onto its
 * replacement, and returns the text with the list of swaps that the chat mixin uses to style them.
 */
package ph.valbetix.profanityshield;

import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;

import ph.valbetix.profanityshield.config.ConfigManager;

public class ProfanityFilter {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final List<String> profanities = new ArrayList<>();
    private static final List<String> replacements = new ArrayList<>();
    private static final Random random = new Random();
    /**
     * Set only after both lists are filled; once true, later initialize calls return at once, so
     * edits to the word files are not picked up by calling it again.
     */
    private static boolean initialized = false;

    public static void initialize() {
        if (initialized) {
            return;
        }

        profanities.clear();
        replacements.clear();

        profanities.addAll(ConfigManager.loadProfanities());
        replacements.addAll(ConfigManager.loadReplacements());

        if (replacements.isEmpty()) {
            replacements.addAll(Arrays.asList(
                "unicorn", "rainbow", "butterfly", "sunshine", "cupcake",
                "flower", "cookie", "kitten", "puppy", "bunny"
            ));
        }

        initialized = true;
        LOGGER.info("Profanity filter initialized with {} profanities and {} replacements",
                    profanities.size(), replacements.size());
    }

    public static FilterResult filterTextWithInfo(String text) {
        if (!initialized) {
            initialize();
        }

        if (profanities.isEmpty() || replacements.isEmpty()) {
            return new FilterResult(text, new ArrayList<>());
        }

        String result = text;
        List<Replacement> replacementList = new ArrayList<>();

        for (String profanity : profanities) {
            // \b on both sides means only whole words match: with cat listed, Cat in 'the Cat sat'
            // matches but cats does not; Pattern.quote keeps characters such as . or * literal.
            Pattern pattern = Pattern.compile("\\b" + Pattern.quote(profanity) + "\\b", Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(result);
            StringBuilder sb = new StringBuilder();
            // lastEnd marks how much of this pass's input is already copied; offset is the running
            // length change from this pass's swaps.
            int lastEnd = 0;
            int offset = 0;

            while (matcher.find()) {
                String randomReplacement = getRandomReplacement();
                String matched = matcher.group();
                String replacementWithCase = matchCase(matched, randomReplacement);

                sb.append(result, lastEnd, matcher.start());

                // Position in this pass's output, shifted by earlier length changes in this pass;
                // later passes move it on as they change the text before it
                int startPos = matcher.start() + offset;
                // endPos is exclusive. Example: with heck listed and kitten drawn on 'a heck b
                // heck', the first match at 2 gives 2 to 8 and offset 2, and the second, found at
                // 9 in the input, gives 11 to 17 in 'a kitten b kitten'.
                int endPos = startPos + replacementWithCase.length();

                // Swaps recorded by earlier passes that lie after this match move by its change in
                // length, so every recorded start and end is a place in the final text.
                int shift = replacementWithCase.length() - matched.length();
                for (int i = 0; i < replacementList.size(); i++) {
                    Replacement earlier = replacementList.get(i);
                    if (earlier.start >= matcher.end() + offset) {
                        replacementList.set(i, new Replacement(earlier.original, earlier.replacement, earlier.start + shift, earlier.end + shift));
                    }
                }

                replacementList.add(new Replacement(matched, replacementWithCase, startPos, endPos));

                sb.append(replacementWithCase);
                offset += shift;
                lastEnd = matcher.end();
            }
            if (lastEnd < result.length()) {
                sb.append(result.substring(lastEnd));
            }

            // The next listed word is matched against this output, so a replacement word that is
            // itself listed can be replaced again.
            result = sb.toString();
        }

        return new FilterResult(result, replacementList);
    }

    public static String filterText(String text) {
        return filterTextWithInfo(text).filteredText;
    }

    private static String getRandomReplacement() {
        if (replacements.isEmpty()) {
            return "****";
        }
        return replacements.get(random.nextInt(replacements.size()));
    }

    /**
     * Copies one of three casing shapes: 'HECK' gives 'KITTEN', 'Heck' gives 'Kitten', and any
     * other mix such as 'hEcK' gives 'kitten'; a one-letter capital match counts as all upper
     * case.
     */
    private static String matchCase(String original, String replacement) {
        if (original.isEmpty() || replacement.isEmpty()) {
            return replacement;
        }

        if (original.equals(original.toUpperCase())) {
            return replacement.toUpperCase();
        } else if (Character.isUpperCase(original.charAt(0))) {
            return Character.toUpperCase(replacement.charAt(0)) + replacement.substring(1).toLowerCase();
        } else {
            return replacement.toLowerCase();
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * One swap: the matched text as it appeared, the case-adjusted word put in, and its start
     * (inclusive) and end (exclusive) in the final filtered text.
     */
    public static class Replacement {
        public final String original;
        public final String replacement;
        public final int start;
        public final int end;

        public Replacement(String original, String replacement, int start, int end) {
            this.original = original;
            this.replacement = replacement;
            this.start = start;
            this.end = end;
        }
    }

    /**
     * Swaps come in the order recorded, grouped by listed word rather than by position, so callers
     * sort by start when they need text order.
     */
    public static class FilterResult {
        public final String filteredText;
        public final List<Replacement> replacements;

        public FilterResult(String filteredText, List<Replacement> replacements) {
            this.filteredText = filteredText;
            this.replacements = replacements;
        }
    }
    
}
