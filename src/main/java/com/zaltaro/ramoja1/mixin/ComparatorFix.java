/*
 * Makes class_187's compare return 0 at once when both class_42 arguments have equal field_125 and
 * equal method_145(field_814) results. In every other case the original comparison runs unchanged.
 */
package com.zaltaro.ramoja1.mixin;

import net.minecraft.class_107;
import net.minecraft.class_187;
import net.minecraft.class_42;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_187.class)
public class ComparatorFix {
	private class_107 field_814;

	@Inject(at = @At("HEAD"), method = "compare(Lnet/minecraft/class_42;Lnet/minecraft/class_42;)I", cancellable = true)
	public void compare(class_42 a, class_42 b, CallbackInfoReturnable<Integer> info) {
		if(a.field_125 == b.field_125 && a.method_145(field_814) == b.method_145(field_814)) info.setReturnValue(0);
	}
}
