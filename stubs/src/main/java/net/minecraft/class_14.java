/* Plain stand-in for the game's pig (class_14). */
package net.minecraft;

public class class_14 extends class_363 {
	public class_14(class_69 world) {
		super(world);
	}
}
