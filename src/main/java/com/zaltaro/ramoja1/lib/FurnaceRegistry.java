/*
 * Shared static tables, keyed by integer item id, that FurnaceMixin reads: smelting output
 * overrides, and callbacks run before a class_288 smelts.
 */
package com.zaltaro.ramoja1.lib;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_288;

public class FurnaceRegistry {
	public static Map<Integer, Integer> modSmeltingRecipes = new HashMap<Integer, Integer>();
	public static Map<Integer, SmeltingTrigger> smeltingTrigger = new HashMap<Integer, SmeltingTrigger>();

	public static interface SmeltingTrigger {
		void onItemSmelted(class_288 furnace);
	}
}
