/* Plain stand-in for the game's cow (class_359). */
package net.minecraft;

public class class_359 extends class_363 {
	public class_359(class_69 world) {
		super(world);
	}
}
