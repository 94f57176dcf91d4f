// Stand-in for the game's chat text, which cannot be had here.
package net.minecraft;

public interface class_2561 {
    /** The text's words: its literal followed by its appended parts. */
    String getString();

    /** Its style. */
    class_2583 method_10866();

    /** An empty text. */
    static class_5250 method_43473() {
        return new class_5250("");
    }

    /** A literal text. */
    static class_5250 method_43470(String literal) {
        return new class_5250(literal);
    }
}
