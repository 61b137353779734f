/* Plain stand-in for the game's sheep (class_43). */
package net.minecraft;

public class class_43 extends class_363 {
	public class_43(class_69 world) {
		super(world);
	}
}
