/*
 * Moves items from the block in front of the mover to the block behind it, with the front side and
 * tier read from the block metadata. method_729 counts down delay, then builds an ItemTaker for
 * the front, optionally limited by a filter container above, and an ItemReceiver for the back.
 * offerItems decides how many move and takeItems removes that many from the source. With no
 * receiver, tier 1 and up eject items into the world instead. Carts are held through
 * IEntityMinecartMixin, and the held carts and search boxes are shared by method_729,
 * makeItemTaker and makeItemReceiver.
 */
package com.zaltaro.ramoja1.item_mover;

import com.zaltaro.ramoja1.IEntityMinecartMixin;
import com.zaltaro.ramoja1.JBCMod;

import java.util.BitSet;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_103;
import net.minecraft.class_118;
import net.minecraft.class_143;
import net.minecraft.class_153;
import net.minecraft.class_154;
import net.minecraft.class_183;
import net.minecraft.class_215;
import net.minecraft.class_232;
import net.minecraft.class_288;
import net.minecraft.class_335;
import net.minecraft.class_394;
import net.minecraft.class_61;
import net.minecraft.class_69;

public class TileEntityDemonItemMover extends class_232 {
	/**
	 * Ticks left before the next transfer attempt; it is saved with the tile.
	 */
	public int delay = 0;
	/**
	 * Stays -1 until set; it is stored as demonDamage and used as the damage of the item the block
	 * drops.
	 */
	public int originalDemonDamageValue = -1;
	
	@Override
	public void method_730(class_215 tag)
	{
		tag.method_661("delay", delay);
		tag.method_661("demonDamage", originalDemonDamageValue);
		super.method_730(tag);
	}
	
	@Override
	public void method_727(class_215 tag)
	{
		delay = tag.method_672("delay");
		originalDemonDamageValue = tag.method_672("demonDamage");
		super.method_727(tag);
	}
	
	/**
	 * Carts held at the input and output; each work cycle clears these and finds them again.
	 */
	private class_394 heldInputCart, heldOutputCart;
	/**
	 * Areas one block in front of and behind the mover that are searched for carts; null means not
	 * yet built this cycle.
	 */
	private class_61 inputMinecartHoldBox, outputMinecartHoldBox;
	
	/**
	 * Holds the first cart in the box that passes method_843 and sets delay to 0, so the next tick
	 * runs a transfer instead of waiting; returns null when no cart qualifies.
	 */
	private class_394 holdMinecarts(class_61 box) {
		List<class_394> minecartsInBox = field_941.method_227(class_394.class, box);
		
		if(!minecartsInBox.isEmpty()) {
			for(class_394 mc : minecartsInBox) {
				if(!mc.method_843())
					continue;
				((IEntityMinecartMixin)mc).JustBloodCarts_applyDemonCageHold();
				delay = 0;
				return mc;
			}
		}
		return null;
	}
	
	@Override
	public void method_729()
	{
		if(heldInputCart != null && !heldInputCart.method_843())
			heldInputCart = null;
		if(heldOutputCart != null && !heldOutputCart.method_843())
			heldOutputCart = null;
		
		// Between work cycles the hold is reapplied every tick, and if a box exists with no held
		// cart, that box is searched again.
		if(heldInputCart != null) {
			((IEntityMinecartMixin)heldInputCart).JustBloodCarts_applyDemonCageHold();
		} else if(inputMinecartHoldBox != null) {
			heldInputCart = holdMinecarts(inputMinecartHoldBox);
		}
		
		if(heldOutputCart != null) {
			((IEntityMinecartMixin)heldOutputCart).JustBloodCarts_applyDemonCageHold();
		} else if(outputMinecartHoldBox != null) {
			heldOutputCart = holdMinecarts(outputMinecartHoldBox);
		}
		
		if(delay > 0) {
			delay--;
			return;
		}
		
		// A work cycle waits 10 ticks by default, and the boxes and held carts are cleared so the
		// taker and receiver below rebuild them.
		delay = 10;
		outputMinecartHoldBox = null;
		inputMinecartHoldBox = null;
		heldOutputCart = null;
		heldInputCart = null;
		
		int meta = field_941.method_1115(field_942, field_943, field_944);
		int frontSide = BlockDemonItemMover.getFrontSideFromMeta(meta);
		int tier = BlockDemonItemMover.getDemonTierFromMeta(meta);
		
		int frontDx = 0, frontDz = 0;
		// Side 2 to 5 maps to a unit step of -z, +z, -x or +x; the source is one step forward and
		// the target one step back.
		switch(frontSide) {
		case 2: frontDz = -1; break;
		case 3: frontDz = 1; break;
		case 4: frontDx = -1; break;
		case 5: frontDx = 1; break;
		default: return;
		}
		
		if(!field_941.method_267(field_942 + frontDx, field_943, field_944 + frontDz) || !field_941.method_267(field_942 - frontDx, field_943, field_944 - frontDz)) {
			// neighbouring chunks not loaded; wait longer before retrying
			delay = 100;
			return;
		}
		
		// A field_1402 container directly above acts as a filter on item ids.
		class_153 filterChest = null;
		if(field_941.method_1112(field_942, field_943 + 1, field_944) == class_335.field_1402.field_1409) {
			filterChest = (class_153)field_941.method_1113(field_942, field_943 + 1, field_944);
		}
		Predicate<class_143> filterPredicate = makeFilterPredicate(filterChest);
		
		ItemTaker taker = makeItemTaker(field_941, field_942 + frontDx, field_943, field_944 + frontDz, tier, frontDx, frontDz, filterPredicate);
		if(taker == null) {
			delay--;
			return;
		}
		
		class_143 previewStack = taker.previewStack();
		if(previewStack == null) {
			delay--;
			return;
		}
		
		ItemReceiver receiver = makeItemReceiver(field_941, field_942 - frontDx, field_943, field_944 - frontDz);
		int numMoved = 0;
		if(receiver != null) {
			// offerItems only adds to the target, and takeItems then removes the same count from
			// the source, so both calls must be made as a pair.
			numMoved = receiver.offerItems(previewStack);
			taker.takeItems(numMoved);
			if(numMoved == 0)
			{
				// An output cart that accepted nothing is released and forgotten.
				if(receiver instanceof ChestItemReceiver && ((ChestItemReceiver)receiver).chest instanceof class_394)
				{
					// dump minecart if there is one
					
					((IEntityMinecartMixin)heldOutputCart).JustBloodCarts_cancelDemonCageHold();
					heldOutputCart = null;
					outputMinecartHoldBox = null;
				}
			}
		} else {
			// No receiver - eject into the world if the space behind is free.
			if(tier > 0 && !field_941.method_1117(field_942 - frontDx, field_943, field_944 - frontDz)) {
				if(tier >= 2 && previewStack.field_597 < 256 && previewStack.field_595 > 0) {
					numMoved = 1;
					taker.takeItems(1);
					
					class_154 ent = new class_154(field_941, field_942 - frontDx + 0.5f,
						field_943 + 0.5f,
						field_944 - frontDz + 0.5f,
						previewStack.field_597);
		    		ent.field_1165 = -frontDx*0.5;
		    		ent.field_1166 = 0.2;
		    		ent.field_1167 = -frontDz*0.5;
					field_941.method_231(ent);
				} else if(tier >= 1) {
					// numMoved is captured before taking because for container takers previewStack
					// is the live slot stack, and its count falls to zero once taken.
					taker.takeItems(numMoved = previewStack.field_595);
					class_118 ent = new class_118(field_941,
						field_942 - frontDx + 0.5,
						field_943 + 0.5,
						field_944 - frontDz + 0.5,
						new class_143(previewStack.field_597, numMoved, previewStack.field_598));

		    		ent.field_1165 = -frontDx*0.3;
		    		ent.field_1166 = 0.2;
		    		ent.field_1167 = -frontDz*0.3;
					field_941.method_231(ent);
				}
			}
		}
		// The input cart is released when nothing moved, and always at tier 2, which then waits 30
		// ticks (29 after the decrement below).
		if(numMoved == 0 || tier == 2) {
			if(heldInputCart != null) {
				((IEntityMinecartMixin)heldInputCart).JustBloodCarts_cancelDemonCageHold();
				heldInputCart = null;
				inputMinecartHoldBox = null;
				if(tier == 2)
					delay = 30;
			}
		}
		// After a normal cycle, delay is 9, so the next 9 ticks are skipped.
		delay--;
	}
	
	private static Predicate<class_143> ALWAYS_TRUE_PREDICATE = new Predicate<class_143>() {
		@Override
		public boolean test(class_143 stack) {
			return true;
		}
	};
	private static class FilterPredicate implements Predicate<class_143> {
		/**
		 * Holds the allowed item ids, indexed by field_597.
		 */
		BitSet allowedItems = new BitSet(class_103.field_388.length);
		
		@Override
		public boolean test(class_143 stack) {
			return allowedItems.get(stack.field_597);
		}
	}
	/**
	 * Each thread has one reusable filter that is cleared and refilled on every call, so a
	 * returned filter is valid only until the next call on the same thread.
	 */
	private static ThreadLocal<FilterPredicate> THREAD_LOCAL_FILTER_PREDICATE = new ThreadLocal<FilterPredicate>() {
		@Override protected FilterPredicate initialValue() {
			return new FilterPredicate();
		}
	};
	private Predicate<class_143> makeFilterPredicate(class_153 filterChest) {
		if(filterChest == null)
			return ALWAYS_TRUE_PREDICATE;

		FilterPredicate filter = THREAD_LOCAL_FILTER_PREDICATE.get();
		filter.allowedItems.clear();
		for(int k = 0; k < filterChest.method_635(); k++) {
			class_143 stack = filterChest.method_636(k);
			if(stack == null)
				continue;
			// Only ids are recorded; damage values are ignored.
			filter.allowedItems.set(stack.field_597);
		}
		return filter;
	}

	/**
	 * Tier 0: can only take items from inventories and minecarts
	 * Tier 1: can also break the block directly in front
	 * Tier 2: can also break blocks in a 3x3x3 area in front
	 */
	private ItemTaker makeItemTaker(class_69 w, int x, int y, int z, int tier, int dx, int dz, final Predicate<class_143> filterPredicate) {
		int block = w.method_1112(x, y, z);
		if(block == class_335.field_1402.field_1409) {
			return createItemContainerItemTaker((class_153)w.method_1113(x, y, z), filterPredicate);
		} else if(block == class_335.field_1357.field_1409 || block == class_335.field_1358.field_1409) {
			final class_288 te = (class_288)w.method_1113(x, y, z);
			final int SLOT = 2;
			// Slot 2 must hold a stack that passes the filter, and the taker rereads the slot on
			// each call.
			if(te.method_636(SLOT) == null || !filterPredicate.test(te.method_636(SLOT)))
				return null;
			return new ItemTaker() {
				@Override
				public void takeItems(int count) {
					class_143 stack = te.method_636(SLOT);
					stack.field_595 -= count;
					if(stack.field_595 < 0)
						throw new AssertionError();
					if(stack.field_595 == 0)
						te.method_634(SLOT, null);
				}
				@Override
				public class_143 previewStack() {
					return te.method_636(SLOT);
				}
			};
		} else if(block == class_335.field_1362.field_1409) {
			// The box spans 0.2 to 0.8 across and 0.2 to 1.8 up within the block. If no cart is
			// found the box stays set, so method_729 keeps searching it each tick.
			if(inputMinecartHoldBox == null) {
				inputMinecartHoldBox = class_61.method_176(x+0.2, y+0.2, z+0.2, x+0.8, y+1.8, z+0.8);
				heldInputCart = holdMinecarts(inputMinecartHoldBox);
				if(heldInputCart == null)
					return null;
			}
			
			if(heldInputCart != null) {
				ItemTaker taker = createMinecartItemTaker(heldInputCart, filterPredicate);
				if(taker != null)
					return taker;
				else {
					((IEntityMinecartMixin)heldInputCart).JustBloodCarts_cancelDemonCageHold();
					heldInputCart = null;
					inputMinecartHoldBox = null;
					return null;
				}
			} else {
				return null;
			}
		} else if(tier == 1 && JBCMod.isBreakableNonTileEntityBlock(w, x, y, z)) {
			return tryMakeBreakBlockTaker(w, x, y, z, filterPredicate);
		} else if(tier == 2) {
			// Try each block in 3x3x3 area
			int perp_dx = (dx == 0 ? dz : 0);
			int perp_dz = (dz == 0 ? -dx : 0);
			for(int dy = -1; dy <= 1; dy++)
				for(int dd = 0; dd <= 2; dd++)
					for(int dh = -1; dh <= 1; dh++) {
						int tx = x + dd * dx + dh * perp_dx;
						int ty = y + dy;
						int tz = z + dd * dz + dh * perp_dz;
						if(!JBCMod.isBreakableNonTileEntityBlock(w, tx, ty, tz))
							continue;
						ItemTaker taker = tryMakeBreakBlockTaker(w, tx, ty, tz, filterPredicate);
						if(taker != null)
							return taker;
					}
			return null;
		} else {
			return null;
		}
	}

	private static ItemTaker createMinecartItemTaker(final class_394 cart, Predicate<class_143> filterPredicate)
	{
		// Offers one JBCMod.blockBloodBlock; any positive count taken sets the level to 0,
		// whatever that count is.
		if(cart.field_1655 == 0 && ((IEntityMinecartMixin)cart).getBloodLevel_JustBloodCarts() >= 1520.64F) {
			// empty the tank
			return new ItemTaker() {
				private class_143 previewStack = new class_143(JBCMod.blockBloodBlock);
				@Override
				public void takeItems(int count) {
					if(count > 0)
						((IEntityMinecartMixin)cart).setBloodLevel_JustBloodCarts(0);
				}

				@Override
				public class_143 previewStack() {
					return previewStack;
				}
			};
		} else if(cart.field_1655 == 1) {
			// Carts with field_1655 1 are handled as containers.
			return createItemContainerItemTaker(cart, filterPredicate);
		} else {
			return null;
		}
	}
	
	private static ItemTaker createItemContainerItemTaker(final class_183 cont, Predicate<class_143> filterPredicate)
	{
		// The slot index is fixed on the first non-empty slot that passes the filter, but its
		// stack is reread on each call.
		int slot = -1;
		for(int k = 0; k < cont.method_635(); k++)
		{
			class_143 stack = cont.method_636(k);
			if(stack != null && filterPredicate.test(stack))
				{ slot = k; break; }
		}
		if(slot < 0) return null;
		final int slot_ = slot;
		return new ItemTaker() {
			@Override
			public void takeItems(int count) {
				class_143 stack = cont.method_636(slot_);
				// Taking more than the slot holds is an error, and reaching zero empties the slot.
				stack.field_595 -= count;
				if(stack.field_595 < 0)
					throw new AssertionError();
				if(stack.field_595 == 0)
					cont.method_634(slot_, null);
			}
			@Override
			public class_143 previewStack() {
				return cont.method_636(slot_);
			}
		};
	}

	/**
	 * Any block other than a container, a class_288 or a cart on field_1362 gives null, which lets
	 * the tile eject into the world instead.
	 */
	private ItemReceiver makeItemReceiver(class_69 w, int x, int y, int z) {
		int block = w.method_1112(x, y, z);
		if(block == class_335.field_1402.field_1409) {
			return new ChestItemReceiver((class_153)w.method_1113(x, y, z));
		} else if(block == class_335.field_1357.field_1409 || block == class_335.field_1358.field_1409) {
			final class_288 te = (class_288)w.method_1113(x, y, z);
			final int SLOT = 0;
			return new ItemReceiver() {
				@Override
				public int offerItems(class_143 stack)
				{
					class_143 existing = te.method_636(SLOT);
					// Only a matching id and damage is accepted. An empty slot takes a copy of the
					// whole stack; otherwise the fill stops at the method_482 limit, so 60 held
					// under a limit of 64 with 10 offered takes 4.
					if(existing != null && (existing.field_597 != stack.field_597 || existing.field_598 != stack.field_598))
						return 0;
					if(existing == null) {
						te.method_634(SLOT, new class_143(stack.field_597, stack.field_595, stack.field_598));
						te.method_639();
						return stack.field_595;
					}
					
					int canTransfer = Math.min(stack.field_595, existing.method_482() - existing.field_595);
					
					if(canTransfer > 0) {
						existing.field_595 += canTransfer;
						te.method_639();
					}
					
					return canTransfer;
				}
			};
		} else if(block == class_335.field_1362.field_1409) {
			// This is the same lazy cart search as on the input side, and a held cart without
			// field_1655 1 is released.
			if(outputMinecartHoldBox == null) {
				outputMinecartHoldBox = class_61.method_176(x+0.2, y+0.2, z+0.2, x+0.8, y+1.8, z+0.8);
				heldOutputCart = holdMinecarts(outputMinecartHoldBox);
				if(heldOutputCart == null)
					return null;
			}
			
			if(heldOutputCart != null) {
				if(heldOutputCart.field_1655 == 1)
					return new ChestItemReceiver(heldOutputCart);
				else {
					((IEntityMinecartMixin)heldOutputCart).JustBloodCarts_cancelDemonCageHold();
					heldOutputCart = null;
					outputMinecartHoldBox = null;
					return null;
				}
			} else {
				return null;
			}
		} else
			return null;
	}
	
	private static ItemTaker tryMakeBreakBlockTaker(class_69 w, int x, int y, int z, Predicate<class_143> filterPredicate){
		class_335 blockObj = class_335.field_1431[w.method_1112(x, y, z)];
		// blocks must drop exactly one item when broken
		if(blockObj != null && blockObj.method_1002(w.field_226)==1) {
			int droppedItemId = blockObj.method_988(w.method_1115(x, y, z), w.field_226);
			if(droppedItemId != 0 && filterPredicate.test(new class_143(droppedItemId)))
				return new BreakBlockTaker(w, x, y, z, droppedItemId);
		}
		
		return null;
	}
	
	private static class BreakBlockTaker implements ItemTaker {
		private final class_69 w;
		private final int x, y, z;
		private final int droppedItemId;
		private BreakBlockTaker(class_69 w, int x, int y, int z, int droppedItemId) {
			this.y = y;
			this.x = x;
			this.w = w;
			this.z = z;
			this.droppedItemId = droppedItemId;
		}
		@Override
		public void takeItems(int count) {
			// A count of 0 does nothing, a count of 1 sets the position to 0 through method_268,
			// and any other count is an error.
			if(count == 0)
				return;
			if(count != 1)
				throw new AssertionError();

			w.method_268(x, y, z, 0);
		}
		@Override
		public class_143 previewStack() {
			// Each preview builds a new stack from the drop id.
			return new class_143(droppedItemId);
		}
	};
}
