/*
 * These tests cover the TileEntityDemonItemMover and TileEntityDemonTorch tile entities. Each one
 * is driven directly through method_729, one call per tick, with chests made by put and chest. A
 * mover takes stacks from the block at z -1 and delivers them to z 1. Its meta comes from
 * BlockDemonItemMover.makeMeta, and its tier decides whether it breaks blocks and throws out items
 * that have nowhere to go. The torch pulls nearby item entities into the adjacent chest. Small
 * helpers build stacks (st), compare id and count (is), spawn item entities and carts, and test
 * whether a cart is held (moves).
 */
package com.zaltaro.ramoja1;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.zaltaro.ramoja1.item_mover.BlockDemonItemMover;
import com.zaltaro.ramoja1.item_mover.TileEntityDemonItemMover;

import net.minecraft.*;

/** The demon item mover and the demon torch. Movers stand at (x,64,0) facing -z. */
@SuppressWarnings("unchecked")
class DemonMoverTorchTest {
	/**
	 * P and S are the two item ids used as stack contents throughout.
	 */
	static final int P = 5, S = 280;
	final class_69 w = new class_69();

	TileEntityDemonItemMover mover(int x, int tier) {
		// The front side is always 2. makeMeta(4, 2) is 10, for example.
		w.method_246(x, 64, 0, JBCMod.blockDemonItemMover.field_1409, BlockDemonItemMover.makeMeta(2, tier));
		return (TileEntityDemonItemMover) w.method_1113(x, 64, 0);
	}
	<T> T put(int x, int y, int z, int id) { w.method_268(x, y, z, id); return (T) w.method_1113(x, y, z); }
	class_153 chest(int x, int z) { return put(x, 64, z, 54); }
	static void tick(class_232 t, int n) { for (int i = 0; i < n; i++) t.method_729(); }
	static class_143 st(int id, int n) { return new class_143(id, n, 0); }
	/**
	 * Comparing one "idxcount" string shows both values in a failure message.
	 */
	static void is(class_143 s, int id, int n) { assertEquals(id + "x" + n, s.field_597 + "x" + s.field_595); }
	class_118 item(double x, double z, int id, int n) { class_118 e = new class_118(w, x, 64.5, z, st(id, n)); w.method_231(e); return e; }
	class_394 cart(int z, int type) { class_394 c = new class_394(w, type); c.method_873(0.5, 64, z + 0.5, 0, 0); w.method_231(c); return c; }
	/**
	 * Gives the cart a 0.01 push and ticks it once. A held cart keeps the same x.
	 */
	static boolean moves(class_394 c) { double x = c.getX(); c.field_1165 = 0.01; c.method_886(); return c.getX() != x; }

	/**
	 * The first tick moves all 20 of slot 0 at once. The next move comes 10 ticks later: after 9
	 * more ticks slot 3 is still there, and the 11th tick moves it into the next free output slot.
	 */
	@Test void moverMovesChestToChestEveryTenTicks() {
		TileEntityDemonItemMover m = mover(0, 0);
		class_153 in = chest(0, -1), out = chest(0, 1);
		in.method_634(0, st(P, 20)); in.method_634(3, st(S, 7));
		tick(m, 1);
		assertNull(in.method_636(0)); is(out.method_636(0), P, 20);
		tick(m, 9);
		is(in.method_636(3), S, 7);
		tick(m, 1);
		assertNull(in.method_636(3)); is(out.method_636(1), S, 7);
	}

	@Test void moverMetaSavingAndDrops() {
		assertEquals(10, BlockDemonItemMover.makeMeta(4, 2));
		assertEquals(4, BlockDemonItemMover.getFrontSideFromMeta(10));
		assertEquals(2, BlockDemonItemMover.getDemonTierFromMeta(10));
		// Sides below 2 and tier 4 both throw IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> BlockDemonItemMover.makeMeta(1, 0));
		assertThrows(IllegalArgumentException.class, () -> BlockDemonItemMover.makeMeta(5, 4));
		TileEntityDemonItemMover m = mover(0, 1);
		m.delay = 7; m.originalDemonDamageValue = 4321;
		class_215 tag = new class_215(); m.method_730(tag);
		TileEntityDemonItemMover r = new TileEntityDemonItemMover(); r.method_727(tag);
		assertEquals(7, r.delay); assertEquals(4321, r.originalDemonDamageValue);
		// Asked for its drop, the block gives P. Removing it instead drops an item entity with id
		// 348 whose damage is the stored 4321.
		assertEquals(P, JBCMod.blockDemonItemMover.method_988(4, w.field_226));
		w.method_268(0, 64, 0, 0);
		class_143 d = ((class_118) w.entities.get(0)).field_444;
		assertEquals(348, d.field_597); assertEquals(4321, d.field_598);
	}

	@Test void moverFilterChestAndFurnaceSlots() {
		TileEntityDemonItemMover m = mover(0, 0);
		class_153 in = chest(0, -1), out = chest(0, 1);
		in.method_634(0, st(P, 3)); in.method_634(1, st(S, 4));
		// A chest above the mover holding S in slot 9 filters the move, so S moves and P stays.
		put(0, 65, 0, 54); ((class_153) w.method_1113(0, 65, 0)).method_634(9, st(S, 1));
		tick(m, 1);
		is(in.method_636(0), P, 3); assertNull(in.method_636(1)); is(out.method_636(0), S, 4);
		m = mover(5, 0);
		class_288 a = put(5, 64, -1, 61), b = put(5, 64, 1, 62);
		a.method_634(0, st(P, 3)); a.method_634(2, st(S, 5)); b.method_634(0, st(S, 62));
		tick(m, 1);
		// With no filter above it, only a's slot 2 is taken and only b's slot 0 receives. b fills
		// from 62 to 64, so 3 of the 5 remain.
		is(a.method_636(2), S, 3); is(a.method_636(0), P, 3); is(b.method_636(0), S, 64);
	}

	@Test void moverKeepsDamageValuesApart() {
		TileEntityDemonItemMover m = mover(0, 0);
		class_153 in = chest(0, -1), out = chest(0, 1);
		// Stacks with damage 1 and 0 don't merge, so the new 5 go to slot 1.
		in.method_634(0, st(P, 5)); out.method_634(0, new class_143(P, 10, 1));
		tick(m, 1);
		assertEquals(1, out.method_636(0).field_598); is(out.method_636(0), P, 10);
		assertEquals(0, out.method_636(1).field_598); is(out.method_636(1), P, 5);
		m = mover(5, 0);
		class_288 a = put(5, 64, -1, 61), b = put(5, 64, 1, 62);
		// b's slot 0 holds damage 1, so S with damage 0 has nowhere to go and nothing moves.
		a.method_634(2, st(S, 5)); b.method_634(0, new class_143(S, 10, 1));
		tick(m, 1);
		is(a.method_636(2), S, 5); is(b.method_636(0), S, 10); assertEquals(1, b.method_636(0).field_598);
	}

	@Test void moverHoldsCartsWhileWorkingAndLetsThemGo() {
		TileEntityDemonItemMover m = mover(0, 0);
		// Block 66 goes under both cart cells. The type-0 cart a is the source and the type-1 cart
		// b is the destination.
		put(0, 64, -1, 66); put(0, 64, 1, 66);
		class_394 a = cart(-1, 0), b = cart(1, 1);
		IEntityMinecartMixin ab = (IEntityMinecartMixin) a;
		ab.setBloodLevel_JustBloodCarts(1536);
		tick(m, 1);
		// A full 1536-blood cart becomes one item 21 in b. Both carts are held during a tick that
		// moved something.
		assertEquals(0, ab.getBloodLevel_JustBloodCarts(), 0); is(b.method_636(0), 21, 1);
		assertFalse(moves(a)); assertFalse(moves(b));
		tick(m, 1);
		// The next tick has nothing to move, which releases a.
		assertTrue(moves(a));
		for (int i = 0; i < 27; i++) b.method_634(i, st(P, 64));
		ab.setBloodLevel_JustBloodCarts(1536);
		// With all 27 of b's slots full, the blood stays in a and neither cart is held.
		tick(m, 1);
		assertEquals(1536, ab.getBloodLevel_JustBloodCarts(), 0);
		assertTrue(moves(a)); assertTrue(moves(b));
	}

	@Test void moverTiersBreakBlocks() {
		TileEntityDemonItemMover m = mover(0, 1);
		put(0, 64, -1, P); class_153 out = chest(0, 1);
		tick(m, 1);
		// Tier 1 breaks the P block behind it and delivers one P.
		assertEquals(0, w.method_1112(0, 64, -1)); is(out.method_636(0), P, 1);
		m = mover(5, 2);
		put(5, 64, -1, P); put(5, 63, -3, 48); out = chest(5, 1);
		put(6, 63, -1, 54); put(4, 63, -1, 7);
		tick(m, 1);
		// Tier 2 leaves the P at (5,64,-1) and takes block 48 from (5,63,-3). The blocks at x 6
		// and x 4 below are untouched.
		assertEquals(0, w.method_1112(5, 63, -3)); assertEquals(P, w.method_1112(5, 64, -1)); is(out.method_636(0), 48, 1);
		assertEquals(54, w.method_1112(6, 63, -1)); assertEquals(7, w.method_1112(4, 63, -1));
	}

	@Test void moverThrowsItemsOutWithNothingBehind() {
		TileEntityDemonItemMover m = mover(0, 0);
		chest(0, -1).method_634(0, st(S, 7));
		tick(m, 1);
		// Tier 0 with no destination throws nothing out.
		assertTrue(w.entities.isEmpty());
		m = mover(5, 1);
		chest(5, -1).method_634(0, st(S, 7));
		tick(m, 1);
		class_118 e = (class_118) w.entities.get(0);
		// Tier 1 throws the stack as an item entity at z 1.5.
		is(e.field_444, S, 7); assertEquals(1.5, e.getZ(), 0);
		m = mover(10, 2);
		class_153 in = chest(10, -1); in.method_634(0, st(P, 3));
		tick(m, 1);
		// Tier 2 takes just one P from the chest's slot 0, and it appears as class_154 with
		// field_630 P.
		is(in.method_636(0), P, 2); assertEquals(P, ((class_154) w.entities.get(1)).field_630);
	}

	@Test void torchPullsNearbyItemsIntoItsChestEveryFiftyTicks() {
		class_153 c = chest(0, 0);
		TileEntityDemonTorch t = put(1, 64, 0, 24);
		class_118 near = item(2.5, 0.5, S, 5), far = item(9.5, 0.5, S, 5);
		tick(t, 1);
		// An item 1.5 blocks from the torch is pulled in, while one at x 9.5 stays.
		is(c.method_636(0), S, 5); assertFalse(near.method_843()); assertTrue(far.method_843());
		class_118 next = item(1.5, -2.5, P, 2);
		// The second pull waits the full 50 ticks: at 49 the new item is still out.
		tick(t, 49);
		assertTrue(next.method_843());
		tick(t, 1);
		is(c.method_636(1), P, 2); assertFalse(next.method_843());
	}

	@Test void torchSupportRules() {
		put(0, 64, 0, P); put(2, 64, 0, P); put(1, 63, 0, P);
		put(1, 64, 0, 24);
		// Placed with no side chosen, the torch gets meta 1.
		assertEquals(1, w.method_1115(1, 64, 0));
		assertNull(JBCMod.blockDemonTorch.method_1027(w, 1, 64, 0));
		JBCMod.blockDemonTorch.method_1028(w, 1, 64, 0, 4);
		// method_1028 with side 4 gives meta 2. After that, removing the block at x 0 leaves the
		// torch, but removing the one at x 2 drops it as item 24.
		assertEquals(2, w.method_1115(1, 64, 0));
		w.method_268(0, 64, 0, 0);
		assertEquals(24, w.method_1112(1, 64, 0));
		w.method_268(2, 64, 0, 0);
		assertEquals(0, w.method_1112(1, 64, 0));
		is(((class_118) w.entities.get(0)).field_444, 24, 1);
	}

	@Test void torchFillsAChestOnlyAsFarAsItFits() {
		class_153 c = chest(0, 0);
		for (int i = 0; i < 26; i++) c.method_634(i, st(P, 64));
		c.method_634(26, st(S, 60));
		TileEntityDemonTorch t = put(1, 64, 0, 24);
		class_118 e = item(1.5, 0.5, S, 10);
		tick(t, 1);
		// Only 4 fit in slot 26, so e keeps 6 and stays alive.
		is(c.method_636(26), S, 64); is(e.field_444, S, 6); assertTrue(e.method_843());
	}
}
