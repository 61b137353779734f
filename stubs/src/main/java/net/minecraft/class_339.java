/* Plain stand-in for the game's zombie (class_339). */
package net.minecraft;

public class class_339 extends class_111 {
	public class_339(class_69 world) {
		super(world);
	}
}
