/*
 * A target that accepts a stack and returns how many items it took.
 */
package com.zaltaro.ramoja1.item_mover;

import net.minecraft.class_143;

public interface ItemReceiver {
	public int offerItems(class_143 stack);
}
