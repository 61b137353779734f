/* Plain stand-in for the game's flat icon renderer (class_3): draws an atlas tile as a quad. */
package net.minecraft;

public class class_3 {
	public void method_3(int x, int y, int u, int v, int width, int height) {
		class_217 t = class_217.field_885;
		t.method_692();
		t.method_686(x, y + height, 0, u / 256.0, (v + height) / 256.0);
		t.method_686(x + width, y + height, 0, (u + width) / 256.0, (v + height) / 256.0);
		t.method_686(x + width, y, 0, (u + width) / 256.0, v / 256.0);
		t.method_686(x, y, 0, u / 256.0, v / 256.0);
		t.method_683();
	}
}
