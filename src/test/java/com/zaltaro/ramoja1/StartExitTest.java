package com.zaltaro.ramoja1;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.util.*;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;

/** The game captures its instance for chat, and the process ends with 0 when run returns. */
class StartExitTest {
	/** Starts the game; reaching the exit below means the process outlived run(). */
	public static void main(String[] a) {
		Minecraft.main(a);
		System.exit(3);
	}

	/** Runs main above in a new JVM with this one's agent and class path, plus the given options; gives its status. */
	static int start(File log, String... options) throws Exception {
		String agent = null;
		for (String s : ManagementFactory.getRuntimeMXBean().getInputArguments())
			if (s.startsWith("-javaagent:"))
				agent = s;
		List<String> command = new ArrayList<>(Arrays.asList(System.getProperty("java.home") + "/bin/java", agent));
		command.addAll(Arrays.asList(options));
		command.addAll(Arrays.asList("-cp", System.getProperty("java.class.path"), StartExitTest.class.getName()));
		return new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(log).start().waitFor();
	}

	@Test
	void startCapturesGameAndExitsWithZero() throws Exception {
		Minecraft mc = new Minecraft();
		assertSame(mc, JBCMod.theMinecraft);
		assertTrue(FurnaceTest.out(() -> JBCMod.addChatMessage("hello")).contains("[chat] hello"));

		assertEquals(0, start(new File("target/start.log")));
	}
}
