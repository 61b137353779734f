/* Plain stand-in for the game's item stack (class_143): count, id and damage. */
package net.minecraft;

public class class_143 {
	public int field_595;
	public int field_597;
	public int field_598;

	public class_143(class_335 block) { this(block.field_1409, 1, 0); }
	public class_143(class_335 block, int count) { this(block.field_1409, count, 0); }
	public class_143(class_103 item) { this(item.field_356, 1, 0); }
	public class_143(class_103 item, int count) { this(item.field_356, count, 0); }
	public class_143(int id) { this(id, 1, 0); }
	public class_143(int id, int count) { this(id, count, 0); }

	public class_143(int id, int count, int damage) {
		field_597 = id;
		field_595 = count;
		field_598 = damage;
	}

	public int method_482() {
		class_103 item = class_103.field_388[field_597];
		return item == null ? 64 : item.field_357;
	}

	/** Uses the stack on a block through its item. */
	public boolean method_472(class_107 player, class_69 w, int x, int y, int z, int side) {
		class_103 item = class_103.field_388[field_597];
		return item != null && item.method_334(this, player, w, x, y, z, side);
	}
}
