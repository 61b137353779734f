/* Plain stand-in for the game's stone pressure plate (class_13): pressed (metadata 1) while a mob is on it. */
package net.minecraft;

import java.util.List;

public class class_13 extends class_335 {
	protected class_13(int id) {
		super(id, 1, class_177.field_745);
	}

	@Override
	public boolean method_1007() {
		return false;
	}

	public void method_55(class_69 w, int x, int y, int z) {
		List<class_180> mobs = w.method_227(class_180.class, class_61.method_176(x + 0.125, y, z + 0.125, x + 0.875, y + 0.25, z + 0.875));
		w.method_245(x, y, z, mobs.isEmpty() ? 0 : 1);
	}
}
