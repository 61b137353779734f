/*
 * Runs IconInstaller's pending icon uploads at the start of every class_146.method_495 call,
 * passing that class_146 so queued tasks can resolve texture names through it.
 */
package com.zaltaro.ramoja1.mixin;

import com.zaltaro.ramoja1.lib.IconInstaller;

import net.minecraft.class_146;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_146.class)
public class ApplyModTextures {
	@Inject(at = @At("HEAD"), method = "method_495()V")
	public void justBloodCarts_beforeTextureFXUpdate(CallbackInfo info) {
		IconInstaller.installPendingTexturesNow((class_146)(Object)this);
	}
}
