// Stand-in for the game's text formatting, which cannot be had here: the three colours the mod uses.
package net.minecraft;

public enum class_124 {
    field_1061("red"),
    field_1080("gray"),
    field_1060("green");

    private final String colour;

    class_124(String colour) {
        this.colour = colour;
    }

    @Override
    public String toString() {
        return colour;
    }
}
