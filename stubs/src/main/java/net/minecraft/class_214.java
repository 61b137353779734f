/* Plain stand-in for the game's giant (class_214). */
package net.minecraft;

public class class_214 extends class_111 {
	public class_214(class_69 world) {
		super(world);
	}
}
