/*
 * Redirects class_98.method_423's call to class_69.method_233. The same arguments are forwarded
 * only when that class_69's field_224 is nonzero. When it is 0, the call is simply skipped.
 */
package com.zaltaro.ramoja1.mixin;

import net.minecraft.class_291;
import net.minecraft.class_69;
import net.minecraft.class_98;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_98.class)
public class CreepersDontExplode {
	@Redirect(method = "method_423", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_69;method_233(Lnet/minecraft/class_291;DDDF)V"))
	void insteadOfExploding(class_69 world, class_291 entity, double x, double y, double z, float f) {
		if (world.field_224 != 0) {
			world.method_233(entity, x, y, z, f);
		}
	}
}
