// Stand-in for the game's mutable chat text, which cannot be had here: a literal, its style and its
// appended parts.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
    private final String literal;
    private final List<class_2561> parts = new ArrayList<>();
    private class_2583 style = class_2583.EMPTY;

    class_5250(String literal) {
        this.literal = literal;
    }

    @Override
    public String getString() {
        StringBuilder text = new StringBuilder(literal);
        parts.forEach(part -> text.append(part.getString()));
        return text.toString();
    }

    @Override
    public class_2583 method_10866() {
        return style;
    }

    /** Appends a part. */
    public class_5250 method_10852(class_2561 part) {
        parts.add(part);
        return this;
    }

    /** Sets the style. */
    public class_5250 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    /** Applies a formatting: its colour. */
    public class_5250 method_27692(class_124 formatting) {
        return method_10862(new class_2583(formatting, style.underlined, style.hoverEvent));
    }

    /** The text as chat shows it: each piece in quotes, with its style in brackets. */
    @Override
    public String toString() {
        List<String> pieces = new ArrayList<>();
        if (!literal.isEmpty()) {
            String styled = style.toString();
            pieces.add('"' + literal + '"' + (styled.isEmpty() ? "" : " [" + styled + "]"));
        }
        parts.forEach(part -> pieces.add(part.toString()));
        return String.join(" + ", pieces);
    }
}
