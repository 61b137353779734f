/* Plain stand-in for the game's living entity (class_180). */
package net.minecraft;

public class class_180 extends class_291 {
	public class_180(class_69 world) {
		super(world);
	}

	/** Whether it may spawn where it stands. */
	public boolean method_612() {
		return true;
	}
}
