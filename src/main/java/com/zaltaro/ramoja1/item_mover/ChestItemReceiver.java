/*
 * Puts an offered stack into a container, first topping up matching stacks and then using the
 * first empty slot, and reports how many went in so the caller can take that many from the source.
 */
package com.zaltaro.ramoja1.item_mover;

import net.minecraft.class_143;
import net.minecraft.class_183;

public class ChestItemReceiver implements ItemReceiver {
	public final class_183 chest;
	public ChestItemReceiver(class_183 chest) { this.chest = chest; }
	
	@Override
	public int offerItems(class_143 stack)
	{
		int numRemaining = stack.field_595;
		for(int k = 0; k < chest.method_635() && numRemaining > 0; k++) {
			class_143 existing = chest.method_636(k);
			if(existing != null && existing.field_597 == stack.field_597 && existing.field_598 == stack.field_598) {
				// Offering 10 with slot 0 matching and 4 below its method_482 limit, and slot 1
				// empty, adds 4 and then places 6, returning 10.
				int canTransfer = Math.min(numRemaining, existing.method_482() - existing.field_595);
				if(canTransfer > 0) {
					numRemaining -= canTransfer;
					existing.field_595 += canTransfer;
				}
			} else if(existing == null) {
				chest.method_634(k, new class_143(stack.field_597, numRemaining, stack.field_598));
				numRemaining = 0;
				break;
			}
		}
		
		if(numRemaining < stack.field_595)
			chest.method_639();
		
		return stack.field_595 - numRemaining;
	}
}
