/*
 * Plain stand-in for the game's block (class_335), with the vanilla blocks the mod names. Ids: planks 5,
 * bedrock 7, mossy cobblestone 48, torch 50, fire 51, spawner 52, chest 54, furnace 61 and lit 62, rail 66,
 * stone pressure plate 70, redstone ore 73 and glowing 74.
 */
package net.minecraft;

import java.util.Random;

public class class_335 {
	public static final class_335[] field_1431 = new class_335[256];
	public static final StepSound field_1426 = new StepSound();

	public static final class_335 field_1339 = new class_335(5, 4, class_177.field_734);
	public static final class_335 field_1329 = new class_335(7, 17, class_177.field_734);
	public static final class_335 field_1390 = new class_335(48, 36, class_177.field_734);
	public static final class_335 field_1398 = new class_335(50, 80, class_177.field_745) {
		@Override public boolean method_1007() { return false; }
	};
	public static final class_335 field_1399 = new class_335(51, 31, class_177.field_745) {
		@Override public boolean method_1007() { return false; }
		@Override public boolean method_992(class_69 w, int x, int y, int z) { return super.method_992(w, x, y, z) && w.method_1117(x, y - 1, z); }
	};
	public static final class_335 field_1400 = new class_276(52, class_177.field_734) {
		@Override protected class_232 method_825() { return new class_32(); }
	};
	public static final class_335 field_1402 = new class_276(54, class_177.field_734) {
		@Override protected class_232 method_825() { return new class_153(); }
	};
	public static final class_335 field_1357 = new class_304(61, false);
	public static final class_335 field_1358 = new class_304(62, true);
	public static final class_335 field_1362 = new class_335(66, 128, class_177.field_745) {
		@Override public boolean method_1007() { return false; }
	};
	public static final class_335 field_1438 = new class_335(73, 51, class_177.field_734);
	public static final class_335 field_1441 = new class_335(74, 51, class_177.field_734);
	public static final class_335 stonePressurePlate = new class_13(70);

	public final int field_1409;
	protected int field_1408;
	public final class_177 material;
	public float minX, minY, minZ, maxX = 1, maxY = 1, maxZ = 1;

	protected class_335(int id, int textureIndex, class_177 material) {
		field_1409 = id;
		field_1408 = textureIndex;
		this.material = material;
		// A second block made with an id already in use replaces the first here, where the game's
		// block constructor throws.
		field_1431[id] = this;
	}

	/**
	 * The hardness, resistance, step sound and light setters ignore their argument and only return
	 * this, while the game's blocks store each value.
	 */
	protected class_335 method_1019(float hardness) { return this; }
	protected class_335 method_1008(float resistance) { return this; }
	protected class_335 method_991(StepSound sound) { return this; }
	protected class_335 method_984(float light) { return this; }

	protected void method_985(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
		this.minX = minX;
		this.minY = minY;
		this.minZ = minZ;
		this.maxX = maxX;
		this.maxY = maxY;
		this.maxZ = maxZ;
	}

	/** Drops the block as item entities. */
	protected void method_1017(class_69 w, int x, int y, int z, int meta) {
		int count = method_1002(w.field_226);
		int id = method_988(meta, w.field_226);
		if (id > 0 && count > 0)
			w.method_231(new class_118(w, x + 0.5, y + 0.5, z + 0.5, new class_143(id, count, 0)));
	}

	public int method_986(int side) { return field_1408; }
	public int method_1005(class_377 w, int x, int y, int z, int side) { return method_986(side); }
	public int method_988(int meta, Random random) { return field_1409; }
	public int method_1002(Random random) { return 1; }
	public boolean method_1007() { return true; }
	public boolean method_992(class_69 w, int x, int y, int z) { return w.method_1112(x, y, z) == 0; }
	public void method_1031(class_69 w, int x, int y, int z) { }
	public void method_998(class_69 w, int x, int y, int z, Random random) { }
	/**
	 * Always null here, unlike the game, which traces the ray against the block's bounds and
	 * returns the hit.
	 */
	public class_343 method_995(class_69 w, int x, int y, int z, class_11 from, class_11 to) { return null; }
	public class_61 method_1027(class_69 w, int x, int y, int z) { return class_61.method_176(x + minX, y + minY, z + minZ, x + maxX, y + maxY, z + maxZ); }
	public void method_1010(class_69 w, int x, int y, int z) { }
	public boolean method_1018() { return true; }
	public int method_1032() { return 0; }
	public void method_1028(class_69 w, int x, int y, int z, int side) { }
	public void method_993(class_69 w, int x, int y, int z, int neighbourId) { }
	public void method_1013(class_69 w, int x, int y, int z, Random random) { }
}
