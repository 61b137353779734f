/*
 * These tests cover summoning a demon stack (id 348, with its anger held in field_598), the altar
 * check, using the stack, placing a demon into blocks, and spawners run by blood. altar builds the
 * full structure in the shared w. use makes a fresh class_107 for each call and calls method_472
 * with the given sneak flag and side. The damage value steers every outcome here: icons, how plain
 * use lowers it, mover tier bands and spawner types.
 */
package com.zaltaro.ramoja1;

import static org.junit.jupiter.api.Assertions.*;

import java.util.EnumSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

import com.zaltaro.ramoja1.ItemDemon.MobSpawnerType;
import com.zaltaro.ramoja1.item_mover.BlockDemonItemMover;
import com.zaltaro.ramoja1.item_mover.TileEntityDemonItemMover;

import net.minecraft.*;

/** The summoning altar, the demon item, the demon in blocks, blood-powered spawners. */
class DemonTest {
	static final int BLOOD = 21, PLANKS = 5, TORCH = 50;
	final class_69 w = new class_69();

	/**
	 * Planks below the centre, eight BLOOD blocks in a ring at y 64 around the empty centre, and
	 * TORCH with meta 5 on the four corners at y 65.
	 */
	void altar() {
		w.method_268(0, 63, 0, PLANKS);
		for (int dx = -1; dx <= 1; dx++)
			for (int dz = -1; dz <= 1; dz++) {
				if (dx != 0 || dz != 0) w.method_268(dx, 64, dz, BLOOD);
				if (dx != 0 && dz != 0) w.method_246(dx, 65, dz, TORCH, 5);
			}
	}

	boolean altarOk() { return JBCMod.isValidSummoningAltar(w, 0, 64, 0); }

	static class_143 demon(int damage) { return new class_143(348, 1, damage); }

	boolean use(class_143 s, boolean sneak, int x, int side) {
		class_107 p = new class_107(w);
		p.sneaking = sneak;
		return s.method_472(p, w, x, 64, 0, side);
	}

	@Test
	void bloodFallingOntoAltarSummonsCalmDemon() {
		altar();
		// BLOOD falling onto the centre plays an explode sound and is removed, and the centre
		// stays empty. It drops a 348 stack with damage 10000 and field_1166 0.2, and puts block
		// 51 on the four edge cells at y 65.
		class_154 sand = new class_154(w, 0.5F, 64.5F, 0.5F, BLOOD);
		w.method_231(sand);
		assertTrue(FurnaceTest.out(sand::method_886).contains("sound random.explode"));
		assertFalse(sand.method_843());
		assertEquals(0, w.method_1112(0, 64, 0));
		class_118 d = (class_118) w.entities.get(1);
		assertEquals(348, d.field_444.field_597);
		assertEquals(10000, d.field_444.field_598);
		assertEquals(0.2, d.field_1166);
		int[][] fire = { { 1, 0 }, { -1, 0 }, { 0, 1 }, { 0, -1 } };
		for (int[] f : fire) assertEquals(51, w.method_1112(f[0], 65, f[1]));
		// With one corner torch gone the altar is invalid, so the falling BLOOD lands as a block.
		w.method_268(1, 65, 1, 0);
		new class_154(w, 0.5F, 64.5F, 0.5F, BLOOD).method_886();
		assertEquals(BLOOD, w.method_1112(0, 64, 0));
	}

	@Test
	void altarNeedsEveryPart() {
		altar();
		assertTrue(altarOk());
		for (int dx = -1; dx <= 1; dx++)
			for (int dz = -1; dz <= 1; dz++) {
				int id = w.method_1112(dx, 64, dz);
				// Filling the empty centre or clearing any ring cell breaks the altar. Each corner
				// also fails with meta 4 or air in place of TORCH meta 5.
				w.method_268(dx, 64, dz, id == 0 ? BLOOD : 0);
				assertFalse(altarOk());
				w.method_268(dx, 64, dz, id);
				if (dx == 0 || dz == 0) continue;
				w.method_245(dx, 65, dz, 4);
				assertFalse(altarOk());
				w.method_268(dx, 65, dz, 0);
				assertFalse(altarOk());
				w.method_246(dx, 65, dz, TORCH, 5);
			}
		assertTrue(altarOk());
	}

	@Test
	void demonIconFollowsAngerAndPlainUseAngersIt() {
		// Damage to icon index: 9000 gives 0, 7000 gives 1, 5000 gives 2, 3000 gives 3, 1 gives 4,
		// and 0 gives the max-angry icon.
		int[][] icons = { { 9000, 0 }, { 7000, 1 }, { 5000, 2 }, { 3000, 3 }, { 1, 4 } };
		for (int[] i : icons) assertEquals(JBCMod.iconIndexDemon[i[1]], JBCMod.itemDemon.method_331(demon(i[0])));
		assertEquals(JBCMod.iconIndexDemonMaxAngry, JBCMod.itemDemon.method_331(demon(0)));
		w.method_268(0, 64, 0, PLANKS);
		// Plain use lowers 10000 to 9950. 30 stops at 1 rather than going below it, 1 goes to 0,
		// and at 0 the use returns false. The planks are never changed.
		int[][] steps = { { 10000, 9950 }, { 30, 1 }, { 1, 0 }, { 0, 0 } };
		for (int[] s : steps) {
			class_143 st = demon(s[0]);
			assertEquals(s[0] != 0, use(st, false, 0, 2));
			assertEquals(s[1], st.field_598);
			assertEquals(PLANKS, w.method_1112(0, 64, 0));
		}
	}

	@Test
	void sneakUsePutsDemonIntoBlocks() {
		w.method_268(0, 64, 0, class_335.field_1390.field_1409);
		w.method_268(2, 64, 0, PLANKS);
		w.method_268(4, 63, 0, PLANKS);
		w.method_246(4, 64, 0, TORCH, 5);
		class_143[] s = { demon(0), demon(5000), demon(7000) };
		int[] side = { 1, 4, 0 };
		for (int i = 0; i < 3; i++) {
			// Each sneak use spends the whole stack. Damage 0 on field_1390 sets a class_32 to
			// "Creeper". Damage 5000 on side 4 of planks gives mover meta makeMeta(4, 1). Damage
			// 7000 replaces TORCH with block 24 at meta 5. The mover and the torch keep the
			// original damage.
			assertTrue(use(s[i], true, 2 * i, side[i]));
			assertEquals(0, s[i].field_595);
		}
		assertEquals("Creeper", ((class_32) w.method_1113(0, 64, 0)).field_82);
		assertEquals(BlockDemonItemMover.makeMeta(4, 1), w.method_1115(2, 64, 0));
		assertEquals(5000, ((TileEntityDemonItemMover) w.method_1113(2, 64, 0)).originalDemonDamageValue);
		assertEquals(24, w.method_1112(4, 64, 0));
		assertEquals(5, w.method_1115(4, 64, 0));
		assertEquals(7000, ((TileEntityDemonTorch) w.method_1113(4, 64, 0)).originalDemonDamageValue);
	}

	@Test
	void tierAndSpawnerBandsAndRefusals() {
		// The tier bands lie between 6600 and 6800 and between 3200 and 3400: higher damage gives
		// a lower tier.
		int[][] tiers = { { 6800, 0 }, { 6600, 1 }, { 3400, 1 }, { 3200, 2 } };
		for (int[] t : tiers) {
			w.method_268(0, 64, 0, PLANKS);
			use(demon(t[0]), true, 0, 3);
			assertEquals(t[1], BlockDemonItemMover.getDemonTierFromMeta(w.method_1115(0, 64, 0)));
		}
		MobSpawnerType[] types = { MobSpawnerType.PASSIVE, MobSpawnerType.HOSTILE_NONCREEPER, MobSpawnerType.CREEPER };
		// Fixed results at 9600, 5000 and 0. Over 200 draws, 7500 gives both PASSIVE and
		// HOSTILE_NONCREEPER, and 2500 gives both HOSTILE_NONCREEPER and CREEPER.
		int[] dmg = { 9600, 5000, 0 };
		for (int i = 0; i < 3; i++) assertEquals(types[i], ItemDemon.getRandomizedMobSpawnerTypeForDemon(w, demon(dmg[i])));
		Set<MobSpawnerType> calm = EnumSet.noneOf(MobSpawnerType.class), angry = EnumSet.noneOf(MobSpawnerType.class);
		for (int i = 0; i < 200; i++) {
			calm.add(ItemDemon.getRandomizedMobSpawnerTypeForDemon(w, demon(7500)));
			angry.add(ItemDemon.getRandomizedMobSpawnerTypeForDemon(w, demon(2500)));
		}
		assertEquals(EnumSet.of(types[0], types[1]), calm);
		assertEquals(EnumSet.of(types[1], types[2]), angry);
		// Sneak use is refused on planks at side 0 or 1 and on BLOOD at side 2. The block stays
		// and the count stays 1.
		int[][] refused = { { PLANKS, 0 }, { PLANKS, 1 }, { BLOOD, 2 } };
		for (int[] r : refused) {
			w.method_268(0, 64, 0, r[0]);
			class_143 s = demon(0);
			assertFalse(use(s, true, 0, r[1]));
			assertEquals(r[0], w.method_1112(0, 64, 0));
			assertEquals(1, s.field_595);
		}
	}

	@Test
	void bloodAboveOrBelowRunsSpawnerWithNoPlayer() {
		w.method_268(0, 64, 0, class_335.field_1400.field_1409);
		class_32 t = (class_32) w.method_1113(0, 64, 0);
		int[] blood = { 0, 65, 63 };
		for (int i = 0; i < 3; i++) {
			// The cell above is cleared each round, so round 2 has BLOOD only below. With no
			// class_107 in w, the entity count grows by one only when BLOOD sits above or below.
			w.method_268(0, 65, 0, 0);
			if (i > 0) w.method_268(0, blood[i], 0, BLOOD);
			t.method_729();
			assertEquals(i, w.entities.size());
		}
	}
}
