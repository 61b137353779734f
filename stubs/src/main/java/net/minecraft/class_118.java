/* Plain stand-in for the game's dropped-item entity (class_118). */
package net.minecraft;

public class class_118 extends class_291 {
	public class_143 field_444;

	public class_118(class_69 world, double x, double y, double z, class_143 stack) {
		super(world);
		width = height = 0.25F;
		method_873(x, y, z, 0, 0);
		field_444 = stack;
	}
}
