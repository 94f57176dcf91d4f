// Stand-in for the game's chat message indicator, which cannot be had here.
package net.minecraft;

public class class_7591 {
}
