/*
 * Filters chat text by rewriting the first argument of addMessage as that method starts. The
 * component's plain text goes through ProfanityFilter.filterTextWithInfo, and when any word was
 * swapped buildFilteredComponent reassembles a new component from the filtered text and recorded
 * positions, giving unchanged spans the message's own style and marking each swapped word. Any
 * exception, including a config not yet loaded, returns the message unchanged.
 */
package ph.valbetix.profanityshield.mixin;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2568;
import net.minecraft.class_2583;
import net.minecraft.class_338;
import net.minecraft.class_5250;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

import ph.valbetix.profanityshield.ProfanityFilter;
import ph.valbetix.profanityshield.config.ConfigManager;

@Mixin(class_338.class)
public class ChatComponentMixin {

    /**
     * At HEAD with argsOnly and ordinal 0, the returned value replaces the first class_2561
     * argument before the method body uses it.
     */
    @ModifyVariable(
        method = "addMessage(Lnet/minecraft/network/chat/Component;Lnet/minecraft/network/chat/MessageSignature;Lnet/minecraft/client/GuiMessageTag;)V",
        at = @At("HEAD"),
        argsOnly = true,
        ordinal = 0
    )
    private class_2561 filterChatMessage(class_2561 chatComponent) {
        if (chatComponent == null) {
            return chatComponent;
        }

        try {
            // config.json's "enabled": false lets every message pass as it is.
            if (!ConfigManager.getConfig().enabled) {
                return chatComponent;
            }
            String originalText = chatComponent.getString();
            ProfanityFilter.FilterResult filterResult = ProfanityFilter.filterTextWithInfo(originalText);
            
            // No swaps means the original component is kept with its full structure.
            if (filterResult.replacements.isEmpty()) {
                return chatComponent;
            }

            // Only the outer component's style from method_10866 is reused; styling on nested
            // parts is not kept because the text is rebuilt from getString().
            return buildFilteredComponent(originalText, filterResult, chatComponent.method_10866());
        } catch (Exception e) {
            return chatComponent;
        }
    }

    /**
     * Rebuilds the message from plain text. Unchanged spans get baseStyle, and each replaced word
     * is underlined and, unless showTooltip is off, gets a tooltip naming the original word and its
     * replacement.
     */
    private class_2561 buildFilteredComponent(String originalText, ProfanityFilter.FilterResult filterResult, class_2583 baseStyle) {
        class_5250 result = class_2561.method_43473();
        String filteredText = filterResult.filteredText;
        
        List<ProfanityFilter.Replacement> sortedReplacements = new ArrayList<>(filterResult.replacements);
        // Swaps arrive grouped by listed word, so sorting by start is needed to walk the filtered
        // text left to right.
        sortedReplacements.sort((a, b) -> Integer.compare(a.start, b.start));

        int currentPos = 0;
        
        for (ProfanityFilter.Replacement replacement : sortedReplacements) {
            // Example: 'a kitten b kitten' with swaps at 2 to 8 and 11 to 17 yields the parts 'a
            // ', kitten, ' b ', kitten.
            if (currentPos < replacement.start) {
                String beforeText = findTextInRange(filteredText, currentPos, replacement.start);
                if (!beforeText.isEmpty()) {
                    result.method_10852(class_2561.method_43470(beforeText).method_10862(baseStyle));
                }
            }

            class_5250 replacedWord = class_2561.method_43470(replacement.replacement);
            
            class_5250 tooltip = class_2561.method_43473()
                .method_10852(class_2561.method_43470(replacement.original).method_27692(class_124.field_1061))
                .method_10852(class_2561.method_43470(" has been replaced with ").method_27692(class_124.field_1080))
                .method_10852(class_2561.method_43470(replacement.replacement).method_27692(class_124.field_1060));
            
            class_2583 replacedStyle = baseStyle.method_30938(true);
            replacedWord.method_10862(replacedStyle);
            if (ConfigManager.getConfig().showTooltip) {
                replacedWord.method_10862(replacedWord.method_10866().method_10949(
                    new class_2568(class_2568.class_5247.field_24342, tooltip)
                ));
            }
            
            result.method_10852(replacedWord);
            
            // end is exclusive, so the next gap starts right after this word.
            currentPos = replacement.end;
        }

        // Text after the last swap also keeps baseStyle.
        if (currentPos < filteredText.length()) {
            String remainingText = filteredText.substring(currentPos);
            if (!remainingText.isEmpty()) {
                result.method_10852(class_2561.method_43470(remainingText).method_10862(baseStyle));
            }
        }

        return result;
    }
    
    /**
     * Returns the substring for a valid non-empty range inside text and an empty string otherwise,
     * so an out-of-range position does not throw.
     */
    private String findTextInRange(String text, int start, int end) {
        if (start >= 0 && end <= text.length() && start < end) {
            return text.substring(start, end);
        }
        return "";
    }
}
