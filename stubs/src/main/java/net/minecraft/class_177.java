/* Plain stand-in for the game's block material (class_177). */
package net.minecraft;

public class class_177 {
	/** Wood. */
	public static final class_177 field_734 = new class_177();
	/** Air: the material of an empty place. */
	public static final class_177 field_738 = new class_177();
	/** Decoration, such as torches. */
	public static final class_177 field_745 = new class_177();
}
