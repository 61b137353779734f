/* Plain stand-in for the game's skeleton (class_25). */
package net.minecraft;

public class class_25 extends class_111 {
	public class_25(class_69 world) {
		super(world);
	}
}
