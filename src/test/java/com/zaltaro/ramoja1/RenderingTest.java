/*
 * These tests read back real GL textures. startGame builds a Minecraft, calls method_1072 and
 * keeps field_1563 as the shared texture object. sheet pulls a whole 256x256 RGBA sheet, and pixel
 * picks one pixel of a 16x16 icon slot from it. They check the mod's icon colours, the changes
 * after another method_495 call, the height of the blood quad for different blood levels and the
 * jitter on the max-angry demon icon.
 */
package com.zaltaro.ramoja1;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.ByteBuffer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

import net.minecraft.class_146;
import net.minecraft.class_217;
import net.minecraft.class_3;
import net.minecraft.class_303;
import net.minecraft.class_394;
import net.minecraft.class_69;
import net.minecraft.client.Minecraft;

/** Blood in the cart, the mod's icons, animated textures and the shaking demon, on real GL under Xvfb. */
class RenderingTest {
	/**
	 * Set once in startGame and shared by every test.
	 */
	static class_146 textures;

	@BeforeAll
	static void startGame() {
		Minecraft mc = new Minecraft();
		mc.method_1072();
		textures = mc.field_1563;
		textures.method_495();
	}

	/** The sheet's pixels, RGBA. */
	static ByteBuffer sheet(String path) {
		// 256 × 256 × 4 bytes. Big-endian order makes getInt return 0xRRGGBBAA.
		ByteBuffer buf = BufferUtils.createByteBuffer(256 * 256 * 4).order(java.nio.ByteOrder.BIG_ENDIAN);
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, textures.method_500(path));
		GL11.glGetTexImage(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, buf);
		return buf;
	}

	/** Pixel n (0-255) of a 16x16 slot as 0xRRGGBBAA. */
	static int pixel(ByteBuffer sheet, int slot, int n) {
		// Slot rows and columns are 16 pixels apart. Slot 17, pixel 17 is row 16+1 = 17 and column
		// 16+1 = 17, so the byte offset is (17 × 256 + 17) × 4 = 17476.
		return sheet.getInt(((slot / 16 * 16 + n / 16) * 256 + slot % 16 * 16 + n % 16) * 4);
	}

	@Test
	void modIconsAreCopiedIntoTheSheets() {
		ByteBuffer items = sheet("/gui/items.png"), terrain = sheet("/terrain.png");
		assertEquals(0xC80000FF, pixel(items, JBCMod.iconIndexBloodIngot, 0));
		for (int slot : JBCMod.iconIndexDemon)
			assertEquals(0x780078FF, pixel(items, slot, 255));
		assertEquals(0x641414FF, pixel(terrain, JBCMod.iconIndexBloodFurnaceTop, 17));
		assertEquals(0x785028FF, pixel(terrain, JBCMod.iconIndexWoodenDemonCageSide, 0));
		assertEquals(0xFF8000FF, pixel(terrain, JBCMod.iconIndexDemonTorch, 0));
	}

	@Test
	void bloodAndDemonEyesAnimate() {
		ByteBuffer before = sheet("/terrain.png"), itemsBefore = sheet("/gui/items.png");
		textures.method_495();
		ByteBuffer after = sheet("/terrain.png"), itemsAfter = sheet("/gui/items.png");
		int blood = pixel(after, JBCMod.iconIndexBlood, 0);
		// Red, the top byte, must be at least 160, and blue, the third byte, exactly 32.
		assertTrue((blood >>> 24) >= 160 && (blood >> 8 & 0xFF) == 32, "red and blue swapped: " + Integer.toHexString(blood));
		assertNotEquals(pixel(before, JBCMod.iconIndexBlood, 0), blood);
		int angry = JBCMod.iconIndexDemonMaxAngry;
		assertEquals(0x780078FF, pixel(itemsAfter, angry, 0));
		// Pixel 0 of the max-angry icon stays fixed, while at least one of pixels 69 and 74
		// changes.
		assertFalse(pixel(itemsBefore, angry, 69) == pixel(itemsAfter, angry, 69) && pixel(itemsBefore, angry, 74) == pixel(itemsAfter, angry, 74));
	}

	@Test
	void bloodInTheCartRisesWithItsLevel() {
		class_303 renderer = new class_303();
		renderer.textureManager = textures;
		class_394 cart = new class_394(new class_69(), 0);
		class_217 t = class_217.field_885;
		t.method_692();
		renderer.renderEntity(cart, 0, 0, 0, 0, 0);
		// With blood 0 the render adds no vertices.
		assertTrue(t.vertices.isEmpty());
		((IEntityMinecartMixin) cart).setBloodLevel_JustBloodCarts(768);
		renderer.renderEntity(cart, 0, 0, 0, 0, 0);
		// At 768 blood one quad is drawn flat at height 1/16.
		assertEquals(4, t.vertices.size());
		for (double[] v : t.vertices)
			assertEquals(1 / 16.0, v[1], 1e-6);
		((IEntityMinecartMixin) cart).setBloodLevel_JustBloodCarts(1536);
		renderer.renderEntity(cart, 0, 0, 0, 0, 0);
		// At 1536 the first vertex is at 5/16, so the 1/16 vertices from the previous render are
		// no longer in the list.
		assertEquals(5 / 16.0, t.vertices.get(0)[1], 1e-6);
	}

	@Test
	void onlyTheMaxAngryDemonShakes() {
		class_3 icons = new class_3();
		class_217 t = class_217.field_885;
		int angry = JBCMod.iconIndexDemonMaxAngry;
		icons.method_3(100, 50, angry % 16 * 16, angry / 16 * 16, 16, 16);
		double dx = t.vertices.get(3)[0] - 100, dy = t.vertices.get(3)[1] - 50;
		// The max-angry slot's fourth vertex lands within half a pixel of (100, 50), but never
		// exactly on it.
		assertTrue(dx >= -0.5 && dx < 0.5 && dy >= -0.5 && dy < 0.5 && (dx != 0 || dy != 0));
		icons.method_3(100, 50, 0, 0, 16, 16);
		// Slot 0 is drawn at exactly (100, 50, 0).
		assertArrayEquals(new double[] { 100, 50, 0 }, java.util.Arrays.copyOf(t.vertices.get(3), 3));
	}
}
