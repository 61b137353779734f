/* Plain stand-in for the game's animated texture (class_416): 16x16 RGBA pixels for one slot of a sheet. */
package net.minecraft;

public class class_416 {
	protected byte[] field_1695 = new byte[1024];
	protected int field_1696;
	/** 0 for /terrain.png, 1 for /gui/items.png. */
	protected int field_1700;

	protected class_416(int iconIndex) {
		field_1696 = iconIndex;
	}

	public void method_1167() {
	}
}
