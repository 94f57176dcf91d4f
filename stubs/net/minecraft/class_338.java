// Stand-in for the game's chat HUD, which cannot be had here: it prints each chat line it is given.
package net.minecraft;

public class class_338 {
    /** Adds a chat line: prints its text, then each piece with its style (underline, hover tooltip). */
    public void method_44811(class_2561 message, class_7469 signature, class_7591 indicator) {
        System.out.println("[CHAT] " + message.getString());
        System.out.println("       " + message);
    }
}
