package com.zaltaro.ramoja1.lib;

import java.util.BitSet;

public class IconIndexRegistry {
	public static final IconIndexRegistry TERRAIN = new IconIndexRegistry() {
		{
			usedIndices.set(0, 96); //Vanilla terrain icons, more or less.
			usedIndices.clear(14); //Empty locations in the vanilla terrain-icon sheet...
			usedIndices.clear(30);
			usedIndices.clear(46);
			// BitSet ranges exclude the end, so this frees only 62 and 63, and the next line frees
			// 76 to 79.
			usedIndices.clear(62, 64);
			usedIndices.clear(76, 80);
			usedIndices.set(96, 102);
			usedIndices.set(112);
			usedIndices.set(115);
			usedIndices.set(128);
			usedIndices.set(240, 250);
			usedIndices.set(205, 208);
			usedIndices.set(222, 224);
			usedIndices.set(237, 240);
			usedIndices.set(254, 256);
		}
	};
	public static final IconIndexRegistry ITEMS = new IconIndexRegistry() {
		{
			//Items icons are arranged in a 16x16-per-icon grid in a
			//256x256 texture, same as terrain.

			//Vanilla icons:
			//First rows are normal-sized items
			for (int y = 0; y < 9; y++)
				usedIndices.set(y * 16, y * 16 + 4);
			usedIndices.set(5, 13);
			usedIndices.set(21, 28);
			usedIndices.set(37, 45);
			usedIndices.set(53, 60);
			//Other miscellaneous icons;
			usedIndices.set(69);
			usedIndices.set(71, 73);
			usedIndices.set(74, 78);
			usedIndices.set(87, 89);
			usedIndices.set(103, 105);

			usedIndices.set(14);
			usedIndices.set(30);
			for (int k = 0; k < 4; k++)
				usedIndices.set(k * 16 + 15);
			usedIndices.set(135);
			usedIndices.set(136);
			usedIndices.set(151);
			usedIndices.set(167);

			usedIndices.set(240, 242);
		}
	};

	/**
	 * A set bit marks an icon slot as taken.
	 */
	protected BitSet usedIndices = new BitSet(256);

	/**
	 * Hands out the lowest index not yet taken and marks it, so no index is returned twice.
	 */
	public int allocateIndex() {
		int index = usedIndices.nextClearBit(0);
		usedIndices.set(index);
		return index;
	}
}
