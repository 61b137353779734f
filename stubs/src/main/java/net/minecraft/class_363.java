/* Plain stand-in for the game's animal base (class_363). */
package net.minecraft;

public class class_363 extends class_180 {
	public class_363(class_69 world) {
		super(world);
	}
}
