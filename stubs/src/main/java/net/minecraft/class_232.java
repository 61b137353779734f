/* Plain stand-in for the game's tile entity (class_232), with its registry of tile-entity classes by key. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_232 {
	public static final Map<String, Class<?>> registered = new HashMap<String, Class<?>>();

	protected class_69 field_941;
	protected int field_942, field_943, field_944;

	private static void register(Class<?> cls, String id) {
		registered.put(id, cls);
	}

	public void method_730(class_215 tag) {
		tag.method_661("x", field_942);
		tag.method_661("y", field_943);
		tag.method_661("z", field_944);
	}

	public void method_727(class_215 tag) {
		field_942 = tag.method_672("x");
		field_943 = tag.method_672("y");
		field_944 = tag.method_672("z");
	}

	public void method_729() {
	}
}
