/*
 * These tests run the class_288 block from load through method_729 ticks. They check the mod's
 * smelting results and the smeltingTrigger hooks, demon stacks used as fuel and as input, the two
 * ItemDemon rate functions, the class_117 recipe list and the BlockBloodFurnace faces. out
 * captures System.out so sounds and particles can be checked as text.
 */
package com.zaltaro.ramoja1;

import static com.zaltaro.ramoja1.DemonTest.demon;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Random;

import org.junit.jupiter.api.Test;

import com.zaltaro.ramoja1.lib.FurnaceRegistry;

import net.minecraft.*;

/** Smelting, the demon furnace, crafting, the blood furnace block. */
class FurnaceTest {
	static final int PLANKS = 5, COBBLE = 48;

	static class_288 load(class_69 w, class_143 in, class_143 fuel) {
		// Always at the origin: slot 0 is the input and slot 1 the fuel.
		w.method_268(0, 0, 0, class_335.field_1357.field_1409);
		class_288 f = (class_288) w.method_1113(0, 0, 0);
		f.method_634(0, in);
		f.method_634(1, fuel);
		return f;
	}

	static class_288 load(class_143 in, class_143 fuel) {
		class_69 w = new class_69();
		// Seed 1 makes the random demon effects repeat from run to run.
		w.field_226 = new Random(1);
		return load(w, in, fuel);
	}

	/** Ticks until something is in the output slot, at most n times; gives the ticks taken. */
	static int tick(class_288 f, int n) {
		int i = 0;
		for (; i < n && f.method_636(2) == null; i++)
			f.method_729();
		return i;
	}

	static String out(Runnable r) {
		PrintStream old = System.out;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		System.setOut(new PrintStream(b));
		// System.out is restored in finally, even when r throws or an assertion fails.
		try { r.run(); } finally { System.setOut(old); }
		return b.toString();
	}

	static float chance(int damage, boolean battle) { return ItemDemon.getDemonFurnaceChanceOfBadEffects(demon(damage), battle); }

	@Test
	void smeltingUsesModRecipesAndTriggers() {
		final int[] seen = { 0 };
		// The trigger for input 21 runs before the item is taken, so it sees the count of 2.
		FurnaceRegistry.smeltingTrigger.put(21, f -> seen[0] = f.method_636(0).field_595);
		class_288 f = load(new class_143(21, 2), new class_143(PLANKS, 1));
		// With plank fuel one item takes 200 ticks: 2 of id 21 give one 347 and leave 1.
		assertEquals(200, tick(f, 999));
		assertEquals(2, seen[0]);
		assertEquals(347, f.method_636(2).field_597);
		assertEquals(1, f.method_636(0).field_595);
		f = load(demon(5000), new class_143(PLANKS, 1));
		tick(f, 999);
		assertEquals(class_103.field_338.field_356, f.method_636(2).field_597);
		f = load(new class_143(PLANKS, 1), new class_143(PLANKS, 1));
		tick(f, 999);
		assertEquals(class_103.field_313.field_356, f.method_636(2).field_597);
	}

	@Test
	void triggerRunsOnlyWhenTheFurnaceCanSmelt() {
		final int[] runs = { 0 };
		FurnaceRegistry.smeltingTrigger.put(21, f -> runs[0]++);
		class_288 f = load(new class_143(21, 1), null);
		f.method_634(2, new class_143(COBBLE, 1));
		f.smeltItem();
		assertEquals(0, runs[0]);
		f.method_634(2, null);
		f.smeltItem();
		assertEquals(1, runs[0]);
	}

	@Test
	void demonFuelScalesCookingAndDemonsFight() {
		// Demon fuel at 5000 keeps the 200-tick pace (multiplier 1). At 0 it finishes in 2 ticks
		// with smoke or an explosion. At 10000 it never finishes in 999 ticks, with cook time
		// still under 20, since 999 × 0.005 is about 5.
		assertEquals(200, tick(load(new class_143(21, 9), demon(5000)), 999));
		final class_288 angry = load(new class_143(21, 9), demon(0));
		String s = out(() -> assertEquals(2, tick(angry, 999)));
		assertTrue(s.contains("smoke") || s.contains("explode"), s);
		class_288 calm = load(new class_143(21, 9), demon(10000));
		assertEquals(999, tick(calm, 999));
		assertTrue(calm.getBurnTime() > 0 && calm.getCookTime() < 20);

		class_69 w = new class_69();
		// nextFloat always 0 makes any positive bad-effect chance fire, and nextInt always returns
		// half its bound.
		w.field_226 = new Random() {
			public int nextInt(int n) { return n / 2; }
			public float nextFloat() { return 0; }
		};
		final class_288 f = load(w, demon(5500), demon(5000));
		w.method_268(0, 64, 0, COBBLE);
		f.method_729();
		// A demon input fighting demon fuel takes block COBBLE from (0,64,0) into the output slot.
		assertEquals(COBBLE, f.method_636(2).field_597);
		assertEquals(0, w.method_1112(0, 64, 0));
		f.method_634(2, null);
		w.field_215 = 30;
		// With field_215 at 30 the fight explodes and cook time reads 198. With 0 it reads 100.
		assertTrue(out(f::method_729).contains("random.explode"));
		assertEquals(198, f.getCookTime());
		w.field_215 = 0;
		f.method_729();
		assertEquals(100, f.getCookTime());
	}

	@Test
	void demonFurnaceRules() {
		assertEquals(0.005f, ItemDemon.getDemonFurnaceSpeedMultiplier(demon(10000)), 1e-6);
		assertEquals(1f, ItemDemon.getDemonFurnaceSpeedMultiplier(demon(5000)), 1e-6);
		assertEquals(200f, ItemDemon.getDemonFurnaceSpeedMultiplier(demon(0)), 1e-3);
		assertEquals(0f, chance(5100, false));
		assertEquals(0.005f, chance(5000, false), 1e-6);
		// 0.0707 is the square root of 0.005, so damage 2500, halfway from 5000 to 0, gives the
		// geometric midpoint of 0.005 and 1.
		assertEquals(0.0707f, chance(2500, false), 1e-4);
		assertEquals(1f, chance(0, false), 1e-6);
		assertEquals(0.05f, chance(10000, true), 1e-6);
		assertEquals(1f, chance(0, true), 1e-6);
		// Input 5501 against fuel 5000 leaves cook time 1 after a tick, while 5500 gives 100: the
		// switch is at 5500.
		class_288 f = load(demon(5501), demon(5000));
		f.method_729();
		assertEquals(1, f.getCookTime());
		f = load(demon(5500), demon(5000));
		f.method_729();
		assertEquals(100, f.getCookTime());
		class_69 remote = new class_69();
		// With field_237 set, the furnace doesn't start burning even with demon fuel.
		remote.field_237 = true;
		f = load(remote, new class_143(21, 1), demon(0));
		f.method_729();
		assertEquals(0, f.getBurnTime());
	}

	@Test
	void recipeManagerAddsTheBloodRecipeOnce() {
		class_117 r = new class_117();
		// The mod's blood recipe is already first, and adding a recipe with method_377 grows the
		// list by one.
		assertEquals(2, r.results.size());
		assertEquals(class_103.field_383.field_356, r.results.get(0).field_597);
		assertArrayEquals(new Object[] { "BBB", "BbB", "BBB", 'B', JBCMod.blockBloodBlock, 'b', class_103.field_381 }, r.patterns.get(0));
		r.method_377(new class_143(PLANKS, 1), "#", '#', class_335.field_1390);
		assertEquals(3, r.results.size());
	}

	@Test
	void bloodFurnaceTexturesAndTile() {
		class_69 w = new class_69();
		// Meta 3 with bit 8 set: 3 is the front face, and 8 shows it as on.
		w.method_246(0, 0, 0, 22, 3 | 8);
		BlockBloodFurnace b = JBCMod.blockBloodFurnace;
		assertEquals(JBCMod.iconIndexBloodFurnaceTop, b.method_1005(w, 0, 0, 0, 0));
		assertEquals(JBCMod.iconIndexBloodFurnaceTop, b.method_1005(w, 0, 0, 0, 1));
		assertEquals(JBCMod.iconIndexBloodFurnaceFrontOn, b.method_1005(w, 0, 0, 0, 3));
		assertEquals(JBCMod.iconIndexBloodFurnaceSide, b.method_1005(w, 0, 0, 0, 2));
		w.method_245(0, 0, 0, 3);
		assertEquals(JBCMod.iconIndexBloodFurnaceFrontOff, b.method_1005(w, 0, 0, 0, 3));
		assertTrue(w.method_1113(0, 0, 0) instanceof TileEntityBloodFurnace);
	}
}
