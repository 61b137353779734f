/* Plain stand-in for the game's NBT compound tag (class_215): values by key; a missing key reads as 0. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_215 {
	private final Map<String, Object> values = new HashMap<String, Object>();

	public void method_661(String key, int v) { values.put(key, v); }
	public int method_672(String key) { return values.containsKey(key) ? (Integer) values.get(key) : 0; }
	public void method_660(String key, float v) { values.put(key, v); }
	public float method_674(String key) { return values.containsKey(key) ? (Float) values.get(key) : 0; }
	public void method_667(String key, boolean v) { values.put(key, v); }
	public boolean method_680(String key) { return values.containsKey(key) && (Boolean) values.get(key); }
}
