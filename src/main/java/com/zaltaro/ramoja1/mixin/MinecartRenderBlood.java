/*
 * Draws a flat, alpha-blended blood surface for a class_394 cart. It is injected just before the
 * renderer's glPopMatrix, so the quad is placed in the cart's current model transform. The cart's
 * blood level, read through IEntityMinecartMixin, sets the quad's height. The texture is one tile
 * of the terrain atlas, chosen by JBCMod.iconIndexBlood.
 */
package com.zaltaro.ramoja1.mixin;

import com.zaltaro.ramoja1.IEntityMinecartMixin;
import com.zaltaro.ramoja1.JBCMod;

import net.minecraft.class_12;
import net.minecraft.class_217;
import net.minecraft.class_303;
import net.minecraft.class_394;

import org.lwjgl.opengl.GL11;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_303.class)
public abstract class MinecartRenderBlood extends class_12 {
	@Inject(
		method = "renderEntity(Lnet/minecraft/class_394;DDDFF)V",
		at = @At(
			value = "INVOKE",
			target = "Lorg/lwjgl/opengl/GL11;glPopMatrix()V",
			remap = false
		)
	)
	public void additionalRender(class_394 ent, double renderX, double renderY, double renderZ, float yaw, float partialTick, CallbackInfo ci) {
		// A level of zero draws nothing, so carts with no blood render exactly as before.
		if (((IEntityMinecartMixin)ent).getBloodLevel_JustBloodCarts() == 0)
			return;
		// Binds the terrain atlas, since the blood tile is taken from it.
		this.method_46("/terrain.png");
		class_217 tessellator = class_217.field_885;
		double maxFluidHeight, minFluidHeight;
		int bloodIcon = JBCMod.iconIndexBlood;
		// The atlas is a 16x16 grid, so each tile is 0.0625 wide in UV space. For example, index
		// 35 is column 3, row 2, giving u from 0.1875 to 0.25 and v from 0.125 to 0.1875.
		double u1 = (bloodIcon % 16) / 16.0D;
		double u2 = u1 + 0.0625D;
		double v1 = (bloodIcon / 16) / 16.0D;
		double v2 = v1 + 0.0625D;
		// Negates X and Y. The glPopMatrix right after this injection point discards the change,
		// so it does not affect later rendering.
		GL11.glScalef(-1F, -1F, 1F);
		maxFluidHeight = 5.0 / 16.0;
		minFluidHeight = -3.0 / 16.0;
		// Blending by source alpha lets translucent texels in the blood tile show what lies
		// beneath.
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		tessellator.method_692();
		tessellator.method_694(0.0F, 1.0F, 0.0F);
		// Height rises linearly from -3/16 at level 0 to 5/16 at MAX_MINECART_BLOOD; level 768
		// gives 1/16.
		double fluidHeight = minFluidHeight + (maxFluidHeight-minFluidHeight)*((IEntityMinecartMixin)ent).getBloodLevel_JustBloodCarts()/JBCMod.MAX_MINECART_BLOOD;
		// The four corners share one height and span x from -0.5 to 0.5 and z from -6/16 to 6/16,
		// forming a horizontal quad.
		tessellator.method_686(0.5F, fluidHeight, -6.0F / 16.0F, u2, v1);
		tessellator.method_686(-0.5F, fluidHeight, -6.0F / 16.0F, u1, v1);
		tessellator.method_686(-0.5F, fluidHeight, 6.0F / 16.0F, u1, v2);
		tessellator.method_686(0.5F, fluidHeight, 6.0F / 16.0F, u2, v2);
		tessellator.method_683();
		
		// Blending must be switched off here because it is not part of the matrix state the pop
		// restores.
		GL11.glDisable(GL11.GL_BLEND);
	}
}
