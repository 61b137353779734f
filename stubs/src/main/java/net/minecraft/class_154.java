/* Plain stand-in for the game's falling block (class_154): it falls and places its block where it lands. */
package net.minecraft;

public class class_154 extends class_291 {
	public int field_630;

	public class_154(class_69 world, float x, float y, float z, int blockId) {
		super(world);
		width = height = 0.98F;
		method_873(x, y, z, 0, 0);
		field_630 = blockId;
	}

	@Override
	public void method_886() {
		field_1166 -= 0.04;
		super.method_886();
		int x = class_136.method_438(field_1162), y = class_136.method_438(field_1163), z = class_136.method_438(field_1164);
		if (y <= 0 || field_1158.method_1117(x, y - 1, z)) {
			method_845();
			field_1158.method_268(x, y, z, field_630);
		}
	}
}
