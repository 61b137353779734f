/* Plain stand-in for the game's chunk renderer (class_42): a position and whether it is in view. */
package net.minecraft;

public class class_42 {
	public boolean field_125;
	private final double x, y, z;

	public class_42(double x, double y, double z, boolean inView) {
		this.x = x;
		this.y = y;
		this.z = z;
		field_125 = inView;
	}

	/** The squared distance to an entity. */
	public float method_145(class_291 e) {
		double dx = e.field_1162 - x, dy = e.field_1163 - y, dz = e.field_1164 - z;
		return (float) (dx * dx + dy * dy + dz * dz);
	}
}
