/*
 * Hooks class_154's method_886 just before each call it makes to method_268. When field_630 equals
 * the blood block's id and JBCMod.isValidSummoningAltar accepts the floored position, several
 * things happen. It spawns a class_118 holding one itemDemon stack and plays "random.explode". It
 * places class_335.field_1399 in empty neighbouring spots one level up, and then cancels the rest
 * of the tick.
 */
package com.zaltaro.ramoja1.mixin;

import com.zaltaro.ramoja1.JBCMod;

import net.minecraft.class_118;
import net.minecraft.class_136;
import net.minecraft.class_143;
import net.minecraft.class_154;
import net.minecraft.class_291;
import net.minecraft.class_335;
import net.minecraft.class_69;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_154.class)
public abstract class EntityFallingSandMixin extends class_291 {
	public EntityFallingSandMixin(class_69 world) {
		super(world);
	}

	@Shadow public int field_630;

	@Inject(method = "method_886()V",
		at = @At(value = "INVOKE", target = "Lnet/minecraft/class_69;method_268(IIII)Z"),
		cancellable = true)
	public void JustBloodCarts_onTickBeforeBlockPlace(CallbackInfo info) {
		if (this.field_630 == JBCMod.blockBloodBlock.field_1409) {
			final int x = class_136.method_438(this.field_1162);
			final int y = class_136.method_438(this.field_1163);
			final int z = class_136.method_438(this.field_1164);
			if (JBCMod.isValidSummoningAltar(this.field_1158, x, y, z)) {
				// Each horizontal offset is chosen independently as -0.5 or +1.5, so the item
				// starts half a block outside the x..x+1 or z..z+1 span, and 1.5 above y.
				class_118 demon = new class_118(this.field_1158, x + (this.field_1158.field_226.nextBoolean() ? -0.5D : 1.5D), y + 1.5D, z + (this.field_1158.field_226.nextBoolean() ? -0.5D : 1.5D), new class_143(JBCMod.itemDemon.field_356, 1, JBCMod.itemDemon.method_341()));
				demon.field_1165 = 0.0D;
				demon.field_1166 = 0.2D;
				demon.field_1167 = 0.0D;
				this.field_1158.method_231(demon);
				// The last argument is (1 + (r1 - r2) * 0.2) * 0.7, where r1 - r2 lies in (-1, 1),
				// so it falls between 0.56 and 0.84.
				this.field_1158.method_200(this.field_1162, this.field_1163, this.field_1164, "random.explode", 4.0F, (1.0F + (this.field_1158.field_226.nextFloat() - this.field_1158.field_226.nextFloat()) * 0.2F) * 0.7F);
				// Only positions where method_1112 returns 0 are changed, and each of the four
				// horizontal neighbours at y + 1 is checked on its own.
				if (this.field_1158.method_1112(x + 1, y + 1, z) == 0)
					this.field_1158.method_268(x + 1, y + 1, z, class_335.field_1399.field_1409);
				if (this.field_1158.method_1112(x - 1, y + 1, z) == 0)
					this.field_1158.method_268(x - 1, y + 1, z, class_335.field_1399.field_1409);
				if (this.field_1158.method_1112(x, y + 1, z + 1) == 0)
					this.field_1158.method_268(x, y + 1, z + 1, class_335.field_1399.field_1409);
				if (this.field_1158.method_1112(x, y + 1, z - 1) == 0)
					this.field_1158.method_268(x, y + 1, z - 1, class_335.field_1399.field_1409);
				method_845();
				// Cancelling skips the method_268 call this injection sits before, along with
				// everything after it in method_886.
				info.cancel();
			}
		}
	}
}
