package com.zaltaro.ramoja1.mixin;

import net.minecraft.class_111;
import net.minecraft.class_69;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_111.class)
public class MobsDontDespawnInPeaceful {
	// Reports peaceful difficulty as easy to this method, so mobs aren't removed in peaceful mode.
	@Redirect(
		method = "method_886()V",
		at = @At(
			value = "FIELD",
			target = "Lnet/minecraft/class_69;field_224:I"
		)
	)
	public int overrideDifficultyCheck(class_69 w) {
		// Only 0 is remapped; other values pass through, and field_224 itself is never written.
		if (w.field_224 == 0)
			return 1;
		return w.field_224;
	}
}
