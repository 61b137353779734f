/* Plain stand-in for the game's item form of a block (class_23). */
package net.minecraft;

public class class_23 extends class_103 {
	public class_23(int idMinus256) {
		super(idMinus256);
	}
}
