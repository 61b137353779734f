/*
 * A source whose next stack can be inspected and then reduced by a count.
 */
package com.zaltaro.ramoja1.item_mover;

import net.minecraft.class_143;

public interface ItemTaker {
	public class_143 previewStack();
	public void takeItems(int num);
}
