/* Plain stand-in for the game's axis-aligned box (class_61). */
package net.minecraft;

public class class_61 {
	public final double minX, minY, minZ, maxX, maxY, maxZ;

	private class_61(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		this.minX = minX;
		this.minY = minY;
		this.minZ = minZ;
		this.maxX = maxX;
		this.maxY = maxY;
		this.maxZ = maxZ;
	}

	public static class_61 method_176(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		return new class_61(minX, minY, minZ, maxX, maxY, maxZ);
	}

	public static class_61 method_183(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		return new class_61(minX, minY, minZ, maxX, maxY, maxZ);
	}

	public boolean intersects(class_61 o) {
		return o.maxX > minX && o.minX < maxX && o.maxY > minY && o.minY < maxY && o.maxZ > minZ && o.minZ < maxZ;
	}
}
