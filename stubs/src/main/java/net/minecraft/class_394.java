/* Plain stand-in for the game's minecart (class_394): type 0 plain, 1 a chest cart with 27 slots. */
package net.minecraft;

public class class_394 extends class_291 implements class_183 {
	public int field_1655;
	private final class_143[] items = new class_143[27];

	public class_394(class_69 world, int type) {
		super(world);
		width = 0.98F;
		height = 0.7F;
		field_1655 = type;
	}

	@Override
	public void method_886() {
		field_1162 += field_1165;
		field_1164 += field_1167;
		field_1165 *= 0.96F;
		field_1167 *= 0.96F;
	}

	/** Collides with another entity: pushes it apart. */
	public void method_888(class_291 other) {
		other.field_1165 += (other.field_1162 - field_1162) * 0.1;
		other.field_1167 += (other.field_1164 - field_1164) * 0.1;
	}

	public void writeNBT(class_215 nbt) {
		nbt.method_661("Type", field_1655);
	}

	public void readNBT(class_215 nbt) {
		field_1655 = nbt.method_672("Type");
	}

	public int method_635() { return items.length; }
	public class_143 method_636(int slot) { return items[slot]; }
	public void method_634(int slot, class_143 stack) { items[slot] = stack; }
	public void method_639() { }
}
