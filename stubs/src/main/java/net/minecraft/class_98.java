/* Plain stand-in for the game's creeper (class_98): method_423 explodes it. */
package net.minecraft;

public class class_98 extends class_111 {
	public class_98(class_69 world) {
		super(world);
	}

	public void method_423() {
		field_1158.method_233(this, field_1162, field_1163, field_1164, 3.0F);
		method_845();
	}
}
