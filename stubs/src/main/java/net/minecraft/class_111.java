/* Plain stand-in for the game's monster base (class_111): refuses to spawn and despawns at difficulty 0. */
package net.minecraft;

public class class_111 extends class_180 {
	public class_111(class_69 world) {
		super(world);
	}

	@Override
	public boolean method_612() {
		return field_1158.field_224 > 0;
	}

	@Override
	public void method_886() {
		if (field_1158.field_224 == 0)
			method_845();
		super.method_886();
	}
}
