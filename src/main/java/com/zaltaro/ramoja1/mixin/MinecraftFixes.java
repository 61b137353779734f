/*
 * Adds three hooks to the client class. Once run() returns, the process exits. After method_1072
 * returns, each registered extra texture effect is handed to field_1563. At the end of the
 * constructor, the instance is stored in JBCMod.theMinecraft.
 */
package com.zaltaro.ramoja1.mixin;

import com.zaltaro.ramoja1.JBCMod;
import com.zaltaro.ramoja1.lib.TextureFXRegistry;

import net.minecraft.class_146;
import net.minecraft.class_416;
import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Minecraft.class)
public class MinecraftFixes {
	@Shadow public class_146 field_1563;
	
	// Terminate the process once the game loop has returned
	@Inject(at = @At("RETURN"), method = "run()V")
	public void stopFully(CallbackInfo ci){
		System.exit(0);
	}
	
	@Inject(at = @At("RETURN"), method = "method_1072()V")
	public void additionalTextureFX(CallbackInfo info) {
		// Runs after the original method has finished, so these entries are added after whatever
		// that method set up.
		for (class_416 fx : TextureFXRegistry.textureFXes)
			field_1563.method_503(fx);
	}
	
	@Inject(at = @At("RETURN"), method = "<init>")
	public void grabInstance(CallbackInfo ci) {
		// Set at the end of construction, so the field holds the instance from then on.
		JBCMod.theMinecraft = (Minecraft)(Object)this;
	}
}
