// Stand-in for the game's text style, which cannot be had here. Immutable: each change gives a new style.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2583 {
    static final class_2583 EMPTY = new class_2583(null, null, null);

    final class_124 colour;
    final Boolean underlined;
    final class_2568 hoverEvent;

    class_2583(class_124 colour, Boolean underlined, class_2568 hoverEvent) {
        this.colour = colour;
        this.underlined = underlined;
        this.hoverEvent = hoverEvent;
    }

    /** With underline. */
    public class_2583 method_30938(Boolean underlined) {
        return new class_2583(colour, underlined, hoverEvent);
    }

    /** With a hover event. */
    public class_2583 method_10949(class_2568 hoverEvent) {
        return new class_2583(colour, underlined, hoverEvent);
    }

    @Override
    public String toString() {
        List<String> parts = new ArrayList<>();
        if (colour != null) {
            parts.add(colour.toString());
        }
        if (Boolean.TRUE.equals(underlined)) {
            parts.add("underlined");
        }
        if (hoverEvent != null) {
            parts.add("hover " + hoverEvent);
        }
        return String.join(", ", parts);
    }
}
