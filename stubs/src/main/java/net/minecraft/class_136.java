/* Plain stand-in for the game's math helper (class_136). */
package net.minecraft;

public class class_136 {
	public static int method_438(double value) {
		return (int) Math.floor(value);
	}
}
