/*
 * Jitters a single icon drawn through method_3. When the source coordinates match the tile at
 * JBCMod.iconIndexDemonMaxAngry, the HEAD hook shifts the shared tessellator by a random offset,
 * and the RETURN hook shifts it back by the same amount.
 */
package com.zaltaro.ramoja1.mixin;

import com.zaltaro.ramoja1.JBCMod;

import net.minecraft.class_217;
import net.minecraft.class_3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// makes icons whose texture coordinates exactly match the superangry demon shake randomly for emphasis
@Mixin(class_3.class)
public class ShakingItemRendererMixin {
	/**
	 * Holds the offset applied at HEAD so the RETURN hook can undo it. It stays zero when no shift
	 * was made, so the undo then moves nothing.
	 */
	@Unique float renderDX, renderDY;
	
	@Inject(at = @At("HEAD"), method = "method_3(IIIIII)V")
	public void JustBloodCarts_onBeforeFlatItemRender(int x, int y, int u, int v, int width, int height, CallbackInfo info) {
		int shakeIndex = JBCMod.iconIndexDemonMaxAngry;
		// The low nibble is the column and the high nibble the row of a sheet of 16-pixel tiles.
		// For example, index 0x23 gives u 48 and v 32.
		int tileU = (shakeIndex & 0x0f) << 4;
		int tileV = (shakeIndex & 0xf0);
		if(u != tileU || v != tileV)
			return;
		
		// Each offset is uniform in [-0.5, 0.5), so the shift is at most half a unit either way.
		renderDX = JBCMod.clientRandom.nextFloat()*1.0f - 0.5f;
		renderDY = JBCMod.clientRandom.nextFloat()*1.0f - 0.5f;
		class_217.field_885.method_697(renderDX, renderDY, 0.0f);
	}
	
	@Inject(at = @At("RETURN"), method = "method_3(IIIIII)V")
	public void JustBloodCarts_onAfterFlatItemRender(int x, int y, int u, int v, int width, int height, CallbackInfo info){
		class_217.field_885.method_697(-renderDX, -renderDY, 0.0f);
		renderDX = renderDY = 0.0f;
	}
}
