/*
 * While field_1158.field_224 is 0, class_107's method_862 is cut short: class_291's version runs
 * with damage 0 and true is returned. Otherwise the original method runs unchanged.
 */
package com.zaltaro.ramoja1.mixin;

import net.minecraft.class_107;
import net.minecraft.class_291;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_107.class)
public abstract class GodMode extends class_291 {
	private GodMode() {
		super(null);
	}

	@Inject(method = "method_862(Lnet/minecraft/class_291;I)Z", at = @At("HEAD"), cancellable = true)
	public void overrideTakeDamage(class_291 attackingEntity, int damage, CallbackInfoReturnable<Boolean> info) {
		if (field_1158.field_224 == 0) {
			super.method_862(attackingEntity, 0);
			info.setReturnValue(true);
		}
	}
}
