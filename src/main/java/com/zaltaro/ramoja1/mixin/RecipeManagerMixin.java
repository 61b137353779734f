/*
 * Uses the recipe-adding method as a one-time trigger. On its first call, this injection calls the
 * same method again to add a shaped recipe for class_103.field_383. The recipe has eight blood
 * blocks around class_103.field_381.
 */
package com.zaltaro.ramoja1.mixin;

import com.zaltaro.ramoja1.JBCMod;

import net.minecraft.class_103;
import net.minecraft.class_117;
import net.minecraft.class_143;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_117.class)
public abstract class RecipeManagerMixin {
	/**
	 * Shadowing the target lets the injection invoke the recipe-adding method directly.
	 */
	@Shadow abstract void method_377(class_143 stack, Object ... args);
	
	@Unique
	private boolean JustBloodCarts_addedCustomRecipes;
	
	/**
	 * Adds custom recipes to crafting.
	 */
	@Inject(method = "method_377(Lnet/minecraft/class_143;[Ljava/lang/Object;)V", at = @At("HEAD"))
	public void JustBloodCarts_addRecipes(class_143 unused1, Object[] unused2, CallbackInfo cbi) {
		// The flag must be set before the nested call below. That call re-enters this same
		// injection, and without the flag it would recurse without end.
		if(JustBloodCarts_addedCustomRecipes)
			return;
		System.out.println("ADDING CUSTOM RECIPES");
		JustBloodCarts_addedCustomRecipes = true;
		// Three rows of three, with 'B' mapped to the blood block and 'b' to the centre item. The
		// result is one stack.
		method_377(new class_143(class_103.field_383), "BBB","BbB","BBB",'B', JBCMod.blockBloodBlock, 'b', class_103.field_381);
	}
}
