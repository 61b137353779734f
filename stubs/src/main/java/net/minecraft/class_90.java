/* Plain stand-in for the game's spider (class_90). */
package net.minecraft;

public class class_90 extends class_111 {
	public class_90(class_69 world) {
		super(world);
	}
}
