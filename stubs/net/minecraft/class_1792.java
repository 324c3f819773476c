// Stand-in for the game's item type.
package net.minecraft;

public class class_1792 {
}
