// Stand-in for the game's mouse click: its position in scaled pixels.
package net.minecraft;

public record class_11909(double x, double y) {
}
