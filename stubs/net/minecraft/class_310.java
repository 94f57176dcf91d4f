// Stand-in for the game client, which cannot be had here: it holds only the game folder.
package net.minecraft;

import java.io.File;

public class class_310 {
    private static class_310 running;

    /** The game folder. */
    public final File field_1697;

    /** Makes this the running client. */
    public class_310(File gameDir) {
        field_1697 = gameDir;
        running = this;
    }

    /** The running client. */
    public static class_310 method_1551() {
        return running;
    }
}
