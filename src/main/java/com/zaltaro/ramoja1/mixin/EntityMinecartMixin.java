/*
 * Adds a blood level and a hold counter to class_394. Hitting a class_180 whose method_843 returns
 * true adds that mob's JBCMod.getBloodForMob value and calls the mob's method_845. Both values go
 * through NBT. Each tick, an active hold cancels the tick. A cart at least 95% full, on a
 * class_335.field_1362 block and moving faster than 0.3 in the direction that block's metadata
 * selects, empties into a thrown class_154 blood block.
 */
package com.zaltaro.ramoja1.mixin;

import com.zaltaro.ramoja1.IEntityMinecartMixin;
import com.zaltaro.ramoja1.JBCMod;

import net.minecraft.class_107;
import net.minecraft.class_136;
import net.minecraft.class_154;
import net.minecraft.class_180;
import net.minecraft.class_215;
import net.minecraft.class_291;
import net.minecraft.class_335;
import net.minecraft.class_394;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_394.class)
public abstract class EntityMinecartMixin extends class_291 implements IEntityMinecartMixin {
	public EntityMinecartMixin() {
		super(null);
	}

	@Unique private float bloodLevel;
	/**
	 * Counts the ticks still to cancel. JustBloodCarts_applyDemonCageHold sets it to 2 and each
	 * tick lowers it by one, so a hold that is not renewed ends after two cancelled ticks.
	 */
	@Unique private int demonHoldTicks;
	
	@Override
	public float getBloodLevel_JustBloodCarts() {
		return bloodLevel;
	}

	@Override
	public void setBloodLevel_JustBloodCarts(float level) {
		bloodLevel = level;
	}


	@Inject(at = @At("HEAD"), method = "writeNBT(Lnet/minecraft/class_215;)V")
	public void additionalSerialization(class_215 nbt, CallbackInfo info) {
		nbt.method_660("BloodLevel", bloodLevel);
		// Only whether a hold is active is saved, not the remaining count.
		nbt.method_667("JustBloodCarts_HeldByDemonCage", demonHoldTicks != 0);
	}

	@Inject(at = @At("HEAD"), method = "readNBT(Lnet/minecraft/class_215;)V")
	public void additionalDeserialization(class_215 nbt, CallbackInfo info) {
		bloodLevel = nbt.method_674("BloodLevel");
		
		// This gives 12 cancelled ticks, against the 2 that a fresh hold gives.
		if(nbt.method_680("JustBloodCarts_HeldByDemonCage")) demonHoldTicks = 12; // give a demon cage time to pick the cart up again after loading
	}

	@Inject(method = "method_888(Lnet/minecraft/class_291;)V", at = @At("HEAD"), cancellable = true)
	public void onCollideWithEntity(class_291 collidedWith, CallbackInfo info) {
		if (collidedWith == this.field_1156) // don't smash yourself
			return;

		if (collidedWith instanceof class_107)
			return;

		// Returning without cancelling leaves the original collision handling to run for every
		// entity rejected here.
		if(!(collidedWith instanceof class_180)) return;
		if(!((class_180)collidedWith).method_843()) return;

		float bloodForEntity = JBCMod.getBloodForMob((class_180)collidedWith);

		if (bloodForEntity <= 0)
			return;

		// Blood is capped at MAX_MINECART_BLOOD; the entity is removed and the normal collision
		// handling is cancelled.
		bloodLevel = Math.min(JBCMod.MAX_MINECART_BLOOD, bloodLevel + bloodForEntity);
		collidedWith.method_845();
		info.cancel();
	}

	@Override
	public void JustBloodCarts_applyDemonCageHold() {
		demonHoldTicks = 2;
	}

	@Override
	public void JustBloodCarts_cancelDemonCageHold() {
		demonHoldTicks = 0;
	}

	@Inject(method = "method_886()V", at = @At("HEAD"), cancellable = true)
	public void additionalTick(CallbackInfo info) {
		// This check comes first, so while field_237 is set the hold counter neither counts down
		// nor cancels the tick.
		if (field_1158.field_237)
			return;
		
		if(demonHoldTicks > 0) {
			demonHoldTicks--;
			info.cancel();
			return;
		}

		// Clamp the velocity.
		final double MAXVEL = 1.0e30;
		this.field_1165 = Math.min(Math.max(-MAXVEL, this.field_1165), MAXVEL);
		this.field_1167 = Math.min(Math.max(-MAXVEL, this.field_1167), MAXVEL);

		if (bloodLevel < JBCMod.MAX_MINECART_BLOOD * 0.95) {
			return;
		}

		int ix = class_136.method_438(this.field_1162);
		int iy = class_136.method_438(this.field_1163);
		int iz = class_136.method_438(this.field_1164);

		// The field_1362 block is also accepted one level below the floored position, in which
		// case iy is moved down to it.
		if (this.field_1158.method_1112(ix, iy - 1, iz) == class_335.field_1362.field_1409)
			iy--;

		if (this.field_1158.method_1112(ix, iy, iz) == class_335.field_1362.field_1409) {
			int meta = this.field_1158.method_1115(ix, iy, iz);
			boolean isGoingFastDownhill = false;
			// Each metadata value pairs one axis with one sign. For example, meta 3 with
			// field_1165 = 0.5 triggers, and metadata outside 2 to 5 never does.
			switch (meta) {
				case 2:
					isGoingFastDownhill = this.field_1165 < -0.3;
					break;
				case 3:
					isGoingFastDownhill = this.field_1165 > 0.3;
					break;
				case 4:
					isGoingFastDownhill = this.field_1167 > 0.3;
					break;
				case 5:
					isGoingFastDownhill = this.field_1167 < -0.3;
					break;
			}

			if (isGoingFastDownhill) {
				bloodLevel = 0;

				// Example: field_1165 = 0.6 is clamped to 0.4, so the block spawns 1.8 ahead on x
				// and moves at 0.8, with 0.3 upward.
				double realXvel = Math.min(Math.max(-0.4, this.field_1165), 0.4);
				double realZvel = Math.min(Math.max(-0.4, this.field_1167), 0.4);

				class_154 ent = new class_154(this.field_1158, (float) (this.field_1162 + realXvel * 4.5), (float) (this.field_1163 + 0.2), (float) (this.field_1164 + realZvel * 4.5),
						JBCMod.blockBloodBlock.field_1409);
				ent.field_1165 = realXvel * 2.0;
				ent.field_1166 = 0.3;
				ent.field_1167 = realZvel * 2.0;
				this.field_1158.method_231(ent);

			}
		}
	}

	// Carts lose less speed each tick
	@ModifyConstant(method = "method_886()V", constant = @Constant(doubleValue = 0.96F))
	public double getSlowdownForEmptyCarts(double originalValue) {
		return 0.997F;
	}
}
