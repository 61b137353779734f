/*
 * These checks run after startup and confirm the mod's registrations. Blocks 21 to 24 must be the
 * JBCMod instances in class_335.field_1431, and items 347 and 348 in class_103.field_388. Each
 * block id needs an item entry too. Three tile entity classes must be registered under
 * just_blood_carts keys. The two mod smelting recipes must be there, and exactly two texture FX
 * entries.
 */
package com.zaltaro.ramoja1;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.zaltaro.ramoja1.lib.FurnaceRegistry;
import com.zaltaro.ramoja1.lib.TextureFXRegistry;

import net.minecraft.class_103;
import net.minecraft.class_232;
import net.minecraft.class_335;

/** The loader stand-in applied the mixins and called onInitialize before any test runs. */
class LoadingTest {
	@Test
	void modIsInitialisedByTheLoader() {
		assertSame(JBCMod.blockBloodBlock, class_335.field_1431[21]);
		assertSame(JBCMod.blockBloodFurnace, class_335.field_1431[22]);
		assertSame(JBCMod.blockDemonItemMover, class_335.field_1431[23]);
		assertSame(JBCMod.blockDemonTorch, class_335.field_1431[24]);
		assertSame(JBCMod.itemBloodIngot, class_103.field_388[347]);
		assertSame(JBCMod.itemDemon, class_103.field_388[348]);
		// Each of blocks 21 to 24 needs an item at the same index in class_103.field_388.
		for (int id = 21; id <= 24; id++)
			assertNotNull(class_103.field_388[id], "item form of block " + id);
		assertEquals(TileEntityBloodFurnace.class, class_232.registered.get("just_blood_carts:blood_furnace"));
		assertEquals(com.zaltaro.ramoja1.item_mover.TileEntityDemonItemMover.class, class_232.registered.get("just_blood_carts:demon_item_mover"));
		assertEquals(TileEntityDemonTorch.class, class_232.registered.get("just_blood_carts:demon_torch"));
		assertEquals(347, FurnaceRegistry.modSmeltingRecipes.get(21));
		assertEquals(class_103.field_338.field_356, FurnaceRegistry.modSmeltingRecipes.get(348));
		assertEquals(2, TextureFXRegistry.textureFXes.size());
	}
}
