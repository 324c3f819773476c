// Stand-in for the game's GUI element type, the bound of what a screen takes as a child.
package net.minecraft;

public interface class_364 {
}
