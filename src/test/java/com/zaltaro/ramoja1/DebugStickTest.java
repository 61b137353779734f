/*
 * These tests drive the debug stick by calling method_472 on class_143 stacks and read its
 * messages from a captured System.out. reset clears three static fields of DebugStickFeature by
 * reflection before each test, because static state would otherwise carry over between tests. The
 * tests show the click order: a plain click asks for a sneak click within 5 seconds, and that
 * sneak click activates the stick. After that, plain clicks cycle the mode and sneak clicks use
 * it.
 */
package com.zaltaro.ramoja1;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.lang.reflect.Field;

import org.junit.jupiter.api.*;

import net.minecraft.*;
import net.minecraft.client.Minecraft;

/** The debug stick. */
class DebugStickTest {
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	class_69 w = new class_69();
	class_107 p = new class_107(w);

	/**
	 * The fields are static, so the set target is null.
	 */
	static void set(String f, Object v) throws Exception {
		Field x = DebugStickFeature.class.getDeclaredField(f);
		x.setAccessible(true);
		x.set(null, v);
	}

	@BeforeEach
	void reset() throws Exception {
		new Minecraft();
		// Autoflush lets said() see each message as soon as it is printed.
		System.setOut(new PrintStream(out, true));
		set("debugStickEnabled", false);
		set("lastDebugStickEnableMessageTime", 0L);
		set("curMode", 0);
	}

	boolean click(boolean sneak) {
		p.sneaking = sneak;
		return new class_143(class_103.field_313).method_472(p, w, 0, 64, 0, 1);
	}

	String said() {
		String s = out.toString();
		out.reset();
		return s;
	}

	@Test
	void activatesThenCyclesAndUsesModes() {
		// A stack of any item other than field_313 returns false and prints nothing.
		assertFalse(new class_143(class_103.field_381).method_472(p, w, 0, 64, 0, 1));
		assertEquals("", said());
		assertFalse(click(false));
		assertTrue(said().contains("stick within 5 seconds"));
		assertFalse(click(true));
		assertTrue(said().contains("Debug stick is activated"));
		assertTrue(click(false));
		assertTrue(said().contains("Current mode: SPAWN_ZOMBIE"));
		assertTrue(click(true));
		class_291 z = w.entities.get(0);
		assertTrue(z instanceof class_339);
		// The SPAWN_ZOMBIE mode puts one class_339 one block above the clicked y 64.
		assertEquals(65.0, z.getY());
		click(false);
		click(true);
		// The next mode adds seven more, making 8, and the last is a class_118.
		assertEquals(8, w.entities.size());
		assertTrue(w.entities.get(7) instanceof class_118);
		click(false);
		assertTrue(said().contains("Current mode: TOGGLE_DAY_NIGHT"));
	}

	@Test
	void windowAndDayNightRounding() throws Exception {
		click(true);
		assertTrue(said().contains("again within 5 seconds"));
		// After a sneak-first prompt, a plain click neither activates nor prints; only a second
		// sneak click counts.
		assertFalse(click(false));
		assertEquals("", said());
		set("lastDebugStickEnableMessageTime", System.nanoTime() - 6000000000L);
		click(true);
		assertFalse(said().contains("activated"));
		click(true);
		assertTrue(said().contains("activated"));
		// Each pair is a start time and the expected field_215. 5000 goes to 13000, 12000 to
		// 24000, and 24001 to 37000 (24000 + 13000). A multiple of 24000 reports "to day".
		long[][] t = { { 5000, 13000 }, { 12000, 24000 }, { 24001, 37000 } };
		for (long[] c : t) {
			w.method_211(c[0]);
			assertTrue(click(true));
			assertEquals(c[1], w.field_215);
			assertTrue(said().contains(c[1] % 24000 == 0 ? "to day" : "to night"));
		}
	}
}
