package com.zaltaro.ramoja1.mixin;

import net.minecraft.class_180;
import net.minecraft.class_27;
import net.minecraft.class_385;
import net.minecraft.class_69;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_27.class)
public class MobNaturalSpawningEvenInPeaceful {
	// Wraps the mob's spawn check during natural spawning, temporarily raising the
	// world difficulty from peaceful to easy so the check can pass in peaceful.
	@Redirect(
		method = "method_67(Lnet/minecraft/class_69;ILnet/minecraft/class_385;)I",
		at = @At(
			value = "INVOKE",
			target = "Lnet/minecraft/class_180;method_612()Z"
		)
	)
	public boolean overrideCanSpawnCheck(class_180 ent, class_69 w, int unused1, class_385 unused2) {
		// The saved value is restored right after the check, so the raise to 1 never outlives this
		// call; nonzero difficulties are untouched.
		int difficulty = w.field_224;
		if(w.field_224 == 0) {
			w.field_224 = 1;
		}
		boolean result = ent.method_612();
		w.field_224 = difficulty;
		return result;
	}
}
