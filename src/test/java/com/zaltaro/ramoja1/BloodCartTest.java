/*
 * These tests check the blood level of class_394 carts through the IEntityMinecartMixin cast. They
 * cover taking in mobs on contact through method_888, the per-mob amounts and the 1536 cap, the
 * NBT round trip of blood and the hold, spilling a full cart off the block placed in spills, and
 * the stone plate reading a full cart. Helper at puts each entity at y 64 and z .5 and adds it to
 * w, so only x separates them. spills replaces w on every call, so w.entities index 0 is the cart
 * and index 1 is whatever it spilled.
 */
package com.zaltaro.ramoja1;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import net.minecraft.*;

/** Blood carts. */
class BloodCartTest {
	/**
	 * JUnit makes a new instance for each test method by default, so each test starts with an
	 * empty w unless spills swaps it.
	 */
	class_69 w = new class_69();

	<T extends class_291> T at(T e, double x) {
		e.method_873(x, 64, .5, 0, 0);
		w.method_231(e);
		return e;
	}

	class_394 cart(float blood) {
		// The cart is placed at x .5, and the mobs in the tests go to x 1, inside the cart's box.
		class_394 c = at(new class_394(w, 0), .5);
		m(c).setBloodLevel_JustBloodCarts(blood);
		return c;
	}

	static IEntityMinecartMixin m(class_394 c) {
		return (IEntityMinecartMixin) c;
	}

	@Test
	void emptyCartAbsorbsMobs() {
		class_394 c = cart(0);
		class_339 z = at(new class_339(w), 1);
		class_107 p = at(new class_107(w), 1);
		assertEquals(Arrays.asList(p), w.method_257(c, c.getBox()));
		assertTrue(w.method_257(new class_394(w, 1), c.getBox()).contains(z));
		c.method_888(z);
		assertFalse(z.method_843());
		assertEquals(512, m(c).getBloodLevel_JustBloodCarts());
		assertEquals(0, z.field_1165);
	}

	@Test
	void neverAbsorbedAndCap() {
		class_394 c = cart(0);
		class_339 dead = at(new class_339(w), 1), rider = at(new class_339(w), 1);
		dead.method_845();
		c.field_1156 = rider;
		// None of these five is taken in, whether it is the rider set as field_1156 or the one
		// killed beforehand with method_845. Each is pushed (field_1165 > 0), and blood stays at
		// 0.
		for (class_291 e : new class_291[] { at(new class_107(w), 1), rider, dead, at(new class_111(w), 1),
				at(new class_118(w, 1, 64, .5, null), 1) }) {
			c.method_888(e);
			assertTrue(e.field_1165 > 0);
			assertEquals(e != dead, e.method_843());
		}
		assertEquals(0, m(c).getBloodLevel_JustBloodCarts());
		assertTrue(w.method_257(c, c.getBox()).contains(rider));
		m(c).setBloodLevel_JustBloodCarts(1500);
		c.method_888(at(new class_214(w), 1));
		// 1500 plus the 1536 that class_214 is worth stops at the 1536 cap.
		assertEquals(1536, m(c).getBloodLevel_JustBloodCarts());
		float[] b = { 512, 256, 384, 64, 1536, 192, 192, 192, 96, 0 };
		class_180[] mobs = { new class_339(w), new class_98(w), new class_25(w), new class_90(w), new class_214(w),
				new class_359(w), new class_14(w), new class_43(w), new class_363(w), new class_107(w) };
		for (int i = 0; i < b.length; i++)
			assertEquals(b[i], JBCMod.getBloodForMob(mobs[i]));
	}

	@Test
	void bloodAndHoldAreSaved() {
		class_394 c = cart(700);
		m(c).JustBloodCarts_applyDemonCageHold();
		class_215 nbt = new class_215();
		c.writeNBT(nbt);
		class_394 d = cart(0);
		d.readNBT(nbt);
		assertEquals(700, m(d).getBloodLevel_JustBloodCarts());
		d.field_1165 = 1;
		// The loaded hold keeps the cart still for 12 ticks despite field_1165 = 1, and the 13th
		// tick moves it from .5 to 1.5.
		for (int i = 0; i < 12; i++)
			d.method_886();
		assertEquals(.5, d.getX());
		d.method_886();
		assertEquals(1.5, d.getX());
	}

	@Test
	void fullCartSpillsDownhillAndCartsCoast() {
		assertTrue(spills(3, 1536, .5, 0));
		class_154 f = (class_154) w.entities.get(1);
		// Ticks the spilled class_154 for at most 200 ticks, stopping once it is gone.
		for (int i = 0; i < 200 && f.method_843(); i++)
			f.method_886();
		assertTrue(f.getX() > 2);
		// It comes to rest at x > 2 as block 21 in the cell where it ended.
		assertEquals(21, w.method_1112(class_136.method_438(f.getX()), class_136.method_438(f.getY()), 0));
		class_394 c = (class_394) w.entities.get(0);
		// The spilling cart keeps going, losing .997F of its .5 speed over the one tick.
		assertEquals(.5 * .997F, c.field_1165, 1e-9);
		m(c).JustBloodCarts_applyDemonCageHold();
		double x = c.getX();
		c.method_886();
		assertEquals(x, c.getX());
	}

	@Test
	void spillRules() {
		// Index k-2 gives the downhill direction for meta k: 2 is -x, 3 is +x, 4 is +z, 5 is -z. A
		// spill needs at least 1460 blood and more than .29 speed along that direction. Going the
		// other way never spills, and meta 1 never spills.
		int[][] d = { { -1, 0 }, { 1, 0 }, { 0, 1 }, { 0, -1 } };
		for (int k = 2; k <= 5; k++) {
			double x = d[k - 2][0], z = d[k - 2][1];
			assertTrue(spills(k, 1460, x * .31, z * .31));
			assertFalse(spills(k, 1459, x * .31, z * .31));
			assertFalse(spills(k, 1536, x * .29, z * .29));
			assertFalse(spills(k, 1536, -x * .5, -z * .5));
		}
		assertFalse(spills(1, 1536, .5, .5));
	}

	/**
	 * True only if the cart emptied to 0 and exactly one more entity was added to the fresh w.
	 */
	boolean spills(int meta, float blood, double vx, double vz) {
		w = new class_69();
		w.method_246(0, 64, 0, class_335.field_1362.field_1409, meta);
		class_394 c = cart(blood);
		c.field_1165 = vx;
		c.field_1167 = vz;
		c.method_886();
		return m(c).getBloodLevel_JustBloodCarts() == 0 && w.entities.size() == 2;
	}

	@Test
	void stonePlateSeesFullCart() {
		// Block 70 at the cart's cell. method_55 sets meta 1 only while blood is 1536, and one
		// less gives 0.
		w.method_268(0, 64, 0, 70);
		class_394 c = cart(1536);
		((class_13) class_335.stonePressurePlate).method_55(w, 0, 64, 0);
		assertEquals(1, w.method_1115(0, 64, 0));
		m(c).setBloodLevel_JustBloodCarts(1535);
		((class_13) class_335.stonePressurePlate).method_55(w, 0, 64, 0);
		assertEquals(0, w.method_1115(0, 64, 0));
	}
}
