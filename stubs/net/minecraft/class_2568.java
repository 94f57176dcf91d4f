// Stand-in for the game's hover event, which cannot be had here: shows a text on hover.
package net.minecraft;

public class class_2568 {
    final class_5247 action;
    final class_2561 value;

    public class_2568(class_5247 action, class_2561 value) {
        this.action = action;
        this.value = value;
    }

    @Override
    public String toString() {
        return action + ": " + value;
    }

    public static class class_5247 {
        public static final class_5247 field_24342 = new class_5247("show text");

        private final String name;

        private class_5247(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
