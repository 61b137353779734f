/* Plain stand-in for the game's item (class_103), with the vanilla items the mod names. */
package net.minecraft;

public class class_103 {
	public static final class_103[] field_388 = new class_103[32000];

	public static final class_103 field_313 = new class_103(24);
	public static final class_103 field_338 = new class_103(9);
	public static final class_103 field_381 = new class_103(8);
	public static final class_103 field_382 = new class_103(10);
	public static final class_103 field_383 = new class_103(11);
	public static final class_103 field_397 = new class_103(74);
	public static final class_103 field_398 = new class_103(75);
	public static final class_103 field_399 = new class_103(76);

	public final int field_356;
	protected int field_357 = 64;
	protected int field_358;
	private int iconIndex;

	/**
	 * A reused id silently replaces the earlier item in field_388, where the game's constructor
	 * also prints a conflict message.
	 */
	protected class_103(int idMinus256) {
		field_356 = 256 + idMinus256;
		field_388[field_356] = this;
	}

	protected class_103 method_330(int iconIndex) {
		this.iconIndex = iconIndex;
		return this;
	}

	public int method_331(class_143 stack) {
		return iconIndex;
	}

	public boolean method_334(class_143 stack, class_107 player, class_69 w, int x, int y, int z, int side) {
		return false;
	}

	public int method_341() {
		return field_358;
	}
}
