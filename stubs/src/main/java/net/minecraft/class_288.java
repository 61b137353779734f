/*
 * Plain stand-in for the game's furnace tile entity (class_288): slot 0 input, 1 fuel, 2 output. It burns fuel
 * while it can smelt, cooks for 200 ticks and smelts.
 */
package net.minecraft;

public class class_288 extends class_232 implements class_183 {
	private class_143[] field_1112 = new class_143[3];
	private int field_1113;
	private int field_1115;

	public int method_635() { return field_1112.length; }
	public class_143 method_636(int slot) { return field_1112[slot]; }
	public void method_634(int slot, class_143 stack) { field_1112[slot] = stack; }
	public void method_639() { }

	public int getBurnTime() { return field_1113; }
	public int getCookTime() { return field_1115; }

	@Override
	public void method_729() {
		if (field_1113 > 0)
			field_1113--;
		if (field_1113 == 0 && method_837() && field_1112[1] != null) {
			field_1113 = fuelValue(field_1112[1].field_597);
			if (field_1113 > 0 && --field_1112[1].field_595 == 0)
				field_1112[1] = null;
		}
		if (field_1113 > 0 && method_837()) {
			if (++field_1115 == 200) {
				field_1115 = 0;
				smeltItem();
			}
		} else {
			field_1115 = 0;
		}
	}

	/**
	 * Only two ids give fuel here, while the game's fuel table also burns others, such as coal.
	 */
	private static int fuelValue(int id) {
		if (id == class_335.field_1339.field_1409)
			return 300;
		return id == class_103.field_313.field_356 ? 100 : 0;
	}

	/** The game's own smelting table: planks into a stick. */
	public int getSmeltingOutput(int inputId) {
		// Only field_1339 smelts here, where the game reads a larger recipe table.
		return inputId == class_335.field_1339.field_1409 ? class_103.field_313.field_356 : 0;
	}

	public boolean method_837() {
		if (field_1112[0] == null)
			return false;
		int out = getSmeltingOutput(field_1112[0].field_597);
		if (out == 0)
			return false;
		return field_1112[2] == null || field_1112[2].field_597 == out && field_1112[2].field_595 < field_1112[2].method_482();
	}

	public void smeltItem() {
		if (!method_837())
			return;
		int out = getSmeltingOutput(field_1112[0].field_597);
		if (field_1112[2] == null)
			field_1112[2] = new class_143(out, 1, 0);
		else
			field_1112[2].field_595++;
		if (--field_1112[0].field_595 <= 0)
			field_1112[0] = null;
	}
}
