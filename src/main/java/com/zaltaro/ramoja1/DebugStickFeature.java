/*
 * Runs a debug stick from right-clicks. Clicks do nothing until a shift-right-click confirms
 * activation within five seconds of a prompt. After that, plain clicks cycle the mode and sneaking
 * clicks run it. The activation flag, prompt time and mode index are static, so every caller
 * shares them for the life of the process.
 */
package com.zaltaro.ramoja1;

import net.minecraft.class_103;
import net.minecraft.class_107;
import net.minecraft.class_118;
import net.minecraft.class_143;
import net.minecraft.class_335;
import net.minecraft.class_339;
import net.minecraft.class_69;

public class DebugStickFeature {
	public static enum Mode {
		TOGGLE_DAY_NIGHT, SPAWN_ZOMBIE, SPAWN_ITEMS;
		
		public static Mode[] VALUES = values();
	}
	
	private static boolean debugStickEnabled = false;
	private static long lastDebugStickEnableMessageTime = 0;
	
	/**
	 * Index into Mode.VALUES, kept within range by the modulo when cycling.
	 */
	private static int curMode = 0;
	
	/**
	 * Returns true if click was processed.
	 */
    public static boolean useDebugStick(class_107 player, class_69 world, int x, int y, int z, int side) {
    	long curTime = System.nanoTime();
    	
    	boolean sneaking = player.method_895();

    	if(!debugStickEnabled) {
    		// Milliseconds since the last prompt. The zero sentinel maps to 1000000, so the first
    		// click always prompts.
    		long timeSinceLastMS = lastDebugStickEnableMessageTime == 0 ? 1000000 : (int)((curTime - lastDebugStickEnableMessageTime) / 1000000);
    		
    		if(timeSinceLastMS > 5000) {
    			JBCMod.addChatMessage("Shift-right-click with stick " + (sneaking ? "again " : "") + "within 5 seconds to activate debug stick.");
    			lastDebugStickEnableMessageTime = curTime;
    			return false;
    		}
    		
    		// Inside the five-second window only a sneaking click activates, and a plain click
    		// leaves the window running.
    		if(!sneaking)
    			return false;
    		
    		JBCMod.addChatMessage("");
    		JBCMod.addChatMessage("Debug stick is activated. Enjoy your testing, cheater.");
    		JBCMod.addChatMessage("This will stay activated until you close Minecraft.");
    		JBCMod.addChatMessage("Right-click to cycle mode. Shift-right-click to use.");
    		JBCMod.addChatMessage("Current mode: "+Mode.VALUES[curMode]);
			
    		debugStickEnabled = true;
    		return false;
    	}

    	
		if(!sneaking) {
    		// Wraps around: with three modes, index 2 returns to 0.
    		curMode = (curMode+1)%Mode.VALUES.length;
    		JBCMod.addChatMessage("Current mode: "+Mode.VALUES[curMode]);
    	} else {
    		class_339 spawned = null;
    		
    		switch(Mode.VALUES[curMode]) {
    		case SPAWN_ZOMBIE: spawned = new class_339(world); break;
			case TOGGLE_DAY_NIGHT: {
				// Rounds up to the next multiple of 12000. For example, 5000 gives 12000, which is
				// in the second half of the 24000 cycle, so 1000 more gives 13000 (night); 15000
				// gives 24000 (day).
				world.method_211(world.field_215 - world.field_215 % 12000 + 12000);
				if(world.field_215 % 24000 >= 12000) {
					world.method_211(world.field_215 + 1000);
					JBCMod.addChatMessage("Skipping to night");
				}
				else JBCMod.addChatMessage("Skipping to day");
				break; }
			case SPAWN_ITEMS:
				world.method_231(new class_118(world, x + 0.5, y + 1.5, z + 0.5, new class_143(JBCMod.blockBloodBlock, 12)));
				world.method_231(new class_118(world, x + 0.5, y + 1.5, z + 0.5, new class_143(class_335.field_1339, 16)));
				world.method_231(new class_118(world, x + 0.5, y + 1.5, z + 0.5, new class_143(class_103.field_383)));
				world.method_231(new class_118(world, x + 0.5, y + 1.5, z + 0.5, new class_143(class_103.field_382)));
				world.method_231(new class_118(world, x + 0.5, y + 1.5, z + 0.5, new class_143(class_103.field_397, 8)));
				world.method_231(new class_118(world, x + 0.5, y + 1.5, z + 0.5, new class_143(class_103.field_399, 16)));
				world.method_231(new class_118(world, x + 0.5, y + 1.5, z + 0.5, new class_143(class_103.field_398, 32)));
				break;
			default: break;
    		}
    		
    		if(spawned != null) {
    			// Centred on the clicked block one unit up, with a random yaw from 0 to 360.
    			spawned.method_873(x + 0.5, y + 1.0, z + 0.5, world.field_226.nextFloat() * 360F, 0);
    			world.method_231(spawned);
    		}
    	}
		
		// Every click after activation counts as processed, including mode cycling.
		return true;
    }
	
}
