/* Plain stand-in for the game's entity (class_291): position, motion, rider, health and a tick that moves it. */
package net.minecraft;

public abstract class class_291 {
	public class_291 field_1156;
	protected class_69 field_1158;
	protected double field_1162, field_1163, field_1164;
	public double field_1165, field_1166, field_1167;
	public float width = 0.6F, height = 1.8F;
	public int health = 20;
	public boolean sneaking;
	private boolean dead;

	protected class_291(class_69 world) {
		field_1158 = world;
	}

	public boolean method_843() {
		return !dead;
	}

	public void method_845() {
		dead = true;
	}

	public boolean method_862(class_291 attacker, int amount) {
		health -= amount;
		return true;
	}

	/**
	 * Yaw and pitch are ignored here, though the game's entity stores them as its rotation.
	 */
	public void method_873(double x, double y, double z, float yaw, float pitch) {
		field_1162 = x;
		field_1163 = y;
		field_1164 = z;
	}

	public boolean method_895() {
		return sneaking;
	}

	public double getX() { return field_1162; }
	public double getY() { return field_1163; }
	public double getZ() { return field_1164; }

	public class_61 getBox() {
		return class_61.method_176(field_1162 - width / 2, field_1163, field_1164 - width / 2, field_1162 + width / 2, field_1163 + height, field_1164 + width / 2);
	}

	public void method_886() {
		field_1162 += field_1165;
		field_1163 += field_1166;
		field_1164 += field_1167;
	}
}
