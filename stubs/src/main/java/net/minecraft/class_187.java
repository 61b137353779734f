/* Plain stand-in for the game's chunk sorter (class_187): chunks in view first, then nearer first; never 0. */
package net.minecraft;

import java.util.Comparator;

public class class_187 implements Comparator<class_42> {
	private class_107 field_814;

	public class_187(class_107 player) {
		field_814 = player;
	}

	public int compare(class_42 a, class_42 b) {
		if (a.field_125 != b.field_125)
			return a.field_125 ? -1 : 1;
		return a.method_145(field_814) < b.method_145(field_814) ? -1 : 1;
	}
}
