/*
 * Exposes class_232's register method so mod code can call it with a class and a string id.
 */
package com.zaltaro.ramoja1.mixin;

import net.minecraft.class_232;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_232.class)
public interface TileEntityAccessor {
	@Invoker("register")
	public static void register(Class clazz, String id) {
	}
}
