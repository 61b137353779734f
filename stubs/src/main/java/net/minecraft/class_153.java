/* Plain stand-in for the game's chest tile entity (class_153): 27 slots. */
package net.minecraft;

public class class_153 extends class_232 implements class_183 {
	private final class_143[] items = new class_143[27];

	public int method_635() { return items.length; }
	public class_143 method_636(int slot) { return items[slot]; }
	public void method_634(int slot, class_143 stack) { items[slot] = stack; }
	public void method_639() { }
}
