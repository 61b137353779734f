/* Plain stand-in for the game's still-water animation (class_349): a blue texture whose shade moves each tick. */
package net.minecraft;

public class class_349 extends class_416 {
	private int ticks;

	protected class_349() {
		super(205);
	}

	@Override
	public void method_1167() {
		ticks++;
		for (int k = 0; k < 256; k++) {
			field_1695[k * 4] = 32;
			field_1695[k * 4 + 1] = 64;
			field_1695[k * 4 + 2] = (byte) (160 + (k + ticks) % 64);
			field_1695[k * 4 + 3] = (byte) 255;
		}
	}
}
