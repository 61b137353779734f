/*
 * Runs JBCMod.overrideItemUseOnBlock at the start of method_472 on class_143 with the same player,
 * world, position and side. When it returns true, the original method is skipped and reports true.
 * Otherwise the original logic runs unchanged.
 */
package com.zaltaro.ramoja1.mixin;

import com.zaltaro.ramoja1.JBCMod;

import net.minecraft.class_107;
import net.minecraft.class_143;
import net.minecraft.class_69;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_143.class)
public class ItemStackRightClickHook {
	@Inject(cancellable = true, method = "method_472(Lnet/minecraft/class_107;Lnet/minecraft/class_69;IIII)Z", at = @At(value = "HEAD"))
	public void overrideUseItemOnBlock(class_107 ply, class_69 w, int x, int y, int z, int side, CallbackInfoReturnable<Boolean> info) {
		if (JBCMod.overrideItemUseOnBlock((class_143)(Object)this, ply, w, x, y, z, side))
			info.setReturnValue(true);
	}
}
