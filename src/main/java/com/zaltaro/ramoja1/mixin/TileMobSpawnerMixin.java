/*
 * Extends class_232 so the injection can read the inherited fields field_941 to field_944. A match
 * for the blood block returns true early from canRun, and no match leaves the original check in
 * charge.
 */
package com.zaltaro.ramoja1.mixin;

import com.zaltaro.ramoja1.JBCMod;

import net.minecraft.class_232;
import net.minecraft.class_32;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

// Lets the mob spawner run whenever a blood block is directly above or below it

@Mixin(class_32.class)
public class TileMobSpawnerMixin extends class_232{
	@Inject(at = @At("HEAD"), method = "canRun()Z", cancellable=true)
	public void JustBloodCarts_overrideCanRun(CallbackInfoReturnable<Boolean> info){
		// Compares the block id from field_941 at field_943 - 1 and field_943 + 1 against the
		// blood block's field_1409, with both other coordinates unchanged.
		if(field_941.method_1112(field_942, field_943 - 1, field_944) == JBCMod.blockBloodBlock.field_1409 ||
				field_941.method_1112(field_942, field_943 + 1, field_944) == JBCMod.blockBloodBlock.field_1409)
			info.setReturnValue(true);
	}
}
