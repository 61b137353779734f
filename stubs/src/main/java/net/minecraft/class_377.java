/* Plain stand-in for the game's read-only block access (class_377), which the world implements. */
package net.minecraft;

public interface class_377 {
	int method_1115(int x, int y, int z);
}
