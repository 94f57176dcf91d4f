// Stand-in for the game's chat message signature, which cannot be had here.
package net.minecraft;

public class class_7469 {
}
