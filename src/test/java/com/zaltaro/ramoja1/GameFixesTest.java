/*
 * These tests check the game fixes. On the peaceful setting, damage, a class_98 explosion and mob
 * spawning each behave differently. Equal chunks compare as 0 in the class_187 sort. Sound assets
 * are installed from a launcher-style index under a temporary user.home. run redirects user.home
 * and both output streams, runs class_34 once and returns everything it printed. The start test
 * launches the full game through StartExitTest and reads its log.
 */
package com.zaltaro.ramoja1;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.*;
import net.minecraft.client.Minecraft;

/** Peaceful tweaks, chunk sorting, and sounds from the launcher's assets. */
class GameFixesTest {
	@TempDir
	File home;

	@Test
	void peacefulOnlyAtDifficultyZero() {
		for (int d = 0; d <= 1; d++) {
			class_69 w = new class_69();
			w.field_224 = d;
			class_107 p = new class_107(w);
			// method_862 returns true at both difficulties, but health stays 20 only at 0 and
			// drops to 15 at 1.
			assertTrue(p.method_862(null, 5));
			assertEquals(d == 0 ? 20 : 15, p.health);
			w.method_268(0, 64, 0, class_335.field_1339.field_1409);
			class_98 c = new class_98(w);
			c.method_873(0.5, 64, 0.5, 0, 0);
			c.method_423();
			// At difficulty 0 the class_98 leaves the field_1339 block standing, and at 1 it
			// removes it.
			assertEquals(d == 0, w.method_1112(0, 64, 0) != 0);
			assertEquals(1, new class_27().method_67(w, 1, new class_385()));
			// method_67 returns 1 and puts field_224 back as it was.
			assertEquals(d, w.field_224);
			class_291 m = w.entities.get(0);
			m.method_886();
			assertTrue(m.method_843());
		}
	}

	@Test
	void equalChunksCompareEqual() {
		class_187 s = new class_187(new class_107(new class_69()));
		class_42 a = new class_42(1, 0, 0, true), b = new class_42(0, 0, -1, true);
		class_42 far = new class_42(5, 0, 0, true), hidden = new class_42(0, 1, 0, false);
		// a and b are each one chunk away, so they compare 0 both ways.
		assertEquals(0, s.compare(a, b));
		assertEquals(0, s.compare(b, a));
		assertTrue(s.compare(a, far) < 0 && s.compare(far, a) > 0);
		// Chunks flagged false come after visible ones even when nearer.
		assertTrue(s.compare(hidden, far) > 0);
	}

	String run(String index) throws Exception {
		// Pointing user.home at the temp dir makes the code read the index written by index.
		System.setProperty("user.home", home.getPath());
		if (index != null)
			index(index);
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		PrintStream o = System.out, e = System.err, c = new PrintStream(b, true);
		System.setOut(c);
		System.setErr(c);
		try {
			new class_34(new Minecraft()).run();
		} finally {
			System.setOut(o);
			System.setErr(e);
		}
		return b.toString();
	}

	void index(String json) throws Exception {
		File f = new File(home, ".minecraft/assets/indexes/pre-1.6.json");
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), json.getBytes());
	}

	void object(String hash, String text) throws Exception {
		// Objects live under objects/, in a folder named by the first two characters of the hash.
		File f = new File(home, ".minecraft/assets/objects/" + hash.substring(0, 2) + "/" + hash);
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), text.getBytes());
	}

	static String entry(String name, String hash, int size) {
		return "\"" + name + "\":{\"hash\":\"" + hash + "\",\"size\":" + size + "}";
	}

	/** Through the start: the game loop outlasts the resource thread, so every object is installed before exit. */
	@Test
	void startInstallsEveryIndexedObject() throws Exception {
		// 400 sound entries plus icon.png, all with size 1. The log must report all 400 and never
		// mention icon.png.
		StringBuilder index = new StringBuilder("{\"objects\":{" + entry("icon.png", "ff00", 1));
		for (int i = 0; i < 400; i++) {
			object("a" + i, "x");
			index.append(",").append(entry("sound/s" + i + ".ogg", "a" + i, 1));
		}
		object("ff00", "x");
		index(index + "}}");
		File log = new File(home, "start.log");
		assertEquals(0, StartExitTest.start(log, "-Duser.home=" + home.getPath()));
		String s = new String(Files.readAllBytes(log.toPath()));
		for (int i = 0; i < 400; i++) {
			String hash = "a" + i;
			assertTrue(s.contains("Installed resource sound/s" + i + ".ogg from "
					+ new File(home, ".minecraft/assets/objects/" + hash.substring(0, 2) + "/" + hash).getPath()), hash);
		}
		assertFalse(s.contains("icon.png"));
	}

	@Test
	void missingIndexMissingObjectAndSizeMismatch() throws Exception {
		String s = run(null);
		// With no index a message is printed and nothing is installed.
		assertTrue(s.contains("hasn't downloaded the index"));
		assertFalse(s.contains("Installed"));
		object("ef03", "abcd");
		s = run("{\"objects\":{" + entry("sound/gone.ogg", "9900", 1) + "," + entry("sound/b.ogg", "ef03", 9) + "}}");
		assertTrue(s.contains("for object sound/gone.ogg doesn't exist"));
		assertFalse(s.contains("Installed resource sound/gone.ogg"));
		// The mismatch between the index size 9 and the real 4 bytes is reported, but the object
		// is still installed.
		assertTrue(s.contains("unexpected size (index says 9, actual file size is 4)"));
		assertTrue(s.contains("Installed resource sound/b.ogg"));
		// Cut-off JSON reports a load failure.
		assertTrue(run("{\"objects\":").contains("Failed to load asset index"));
	}
}
