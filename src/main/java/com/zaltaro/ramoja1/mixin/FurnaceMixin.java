/*
 * Extends class_288. Inputs registered in FurnaceRegistry override the smelting output and can
 * fire a callback before smelting. An itemDemon in slot 1 takes over the tick: it keeps field_1113
 * at 2 and scales progress in field_1115 by its speed multiplier. A second demon in slot 0 starts
 * a battle that swings field_1115 and drives bad effects.
 */
package com.zaltaro.ramoja1.mixin;

import com.zaltaro.ramoja1.ItemDemon;
import com.zaltaro.ramoja1.JBCMod;
import com.zaltaro.ramoja1.lib.FurnaceRegistry;

import net.minecraft.class_143;
import net.minecraft.class_232;
import net.minecraft.class_288;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_288.class)
public abstract class FurnaceMixin extends class_232 {
	@Shadow private int field_1113;
	@Shadow private int field_1115;
	@Shadow private class_143[] field_1112;
	@Shadow public abstract boolean method_837();
	@Unique private float burnTimeSlowdown; // fractional accumulator for slowing down cooking; when it reaches 1.0, one tick of slowdown is skipped and 1.0 is subtracted
	@Unique private float cookTimeBonus; // fractional accumulator for speeding up cooking; whole ticks are moved into cookTime, keeping the remainder

	@Inject(method = "getSmeltingOutput(I)I", at = @At("HEAD"), cancellable = true)
	public void JustBloodCarts_getSmeltingOutput(int input, CallbackInfoReturnable<Integer> info) {
		// Unregistered inputs fall through to the original lookup.
		final Integer output = FurnaceRegistry.modSmeltingRecipes.get(input);
		if (output != null) {
			info.setReturnValue(output);
		}
	}

	@Inject(method = "smeltItem()V", at = @At("HEAD"), cancellable = true)
	public void JustBloodCarts_smeltItem(CallbackInfo info) {
		if (method_837()) {
			// This runs before the original smeltItem, so the trigger is chosen by the item still
			// in slot 0.
			FurnaceRegistry.SmeltingTrigger smeltingTrigger = FurnaceRegistry.smeltingTrigger.get(field_1112[0].field_597);
			if (smeltingTrigger != null) {
				smeltingTrigger.onItemSmelted((class_288)(Object)this);
			}
		}
	}

	@Inject(method = "method_729()V", at = @At("HEAD"))
	public void JustBloodCarts_preTick(CallbackInfo info) {
		if (field_941.field_237 || field_1112[1] == null || field_1112[1].field_597 != JBCMod.itemDemon.field_356)
			return;

		float burnSpeed = ItemDemon.getDemonFurnaceSpeedMultiplier(field_1112[1]);
		boolean isDemonBattle = false;

		// Example: a speed of 0.25 fills burnTimeSlowdown every fourth tick, so field_1115 is
		// lowered by one on the other three ticks.
		if (burnSpeed <= 1.0f) {
			field_1113 = 2; // keep the furnace lit
			burnTimeSlowdown += burnSpeed;
			if (burnTimeSlowdown >= 1.0f) {
				burnTimeSlowdown -= 1.0f; // keep remainder
			} else if (field_1115 > 1) {
				field_1115--; // do one less than usual
			}
		} else {
			field_1113 = 2; // keep the furnace lit
			cookTimeBonus += burnSpeed - 1.0f;
			if (field_1115 >= 1 && cookTimeBonus >= 1.0f)
			{
				// Example: a speed of 2.5 adds 1.5 per tick. A bonus of 1.5 moves 1 and keeps 0.5,
				// and the next 2.0 moves 2. Nothing moves while field_1115 is below 1.
				int transferAmount = (int) Math.min(199 - field_1115, cookTimeBonus); // don't push cookTime past 199
				field_1115 += transferAmount;
				cookTimeBonus -= transferAmount; // keep remainder
			}
			// This caps the bonus, which keeps growing while field_1115 stays at 0.
			if (cookTimeBonus > 200)
				cookTimeBonus = 200;
		}

		// demon-demon fight
		if (field_1112[0] != null && field_1112[0].field_597 == JBCMod.itemDemon.field_356 && field_1112[0].field_598 <= field_1112[1].field_598 + 500) {
			// The period in ticks grows with slot 0's field_598: 5000 gives 20 + 90 = 110.
			int speed = 20 + (int) (180.0 * (field_1112[0].field_598 / 10000.0));
			double sinTime = (int)(field_941.field_215 % speed) / (double)speed * Math.PI * 2.0;
			double progressFloat = 0.5 + 0.5 * Math.sin(sinTime);
			// progressFloat spans 0 to 1, so field_1115 swings between 0 and 198, replacing the
			// speed adjustment above.
			this.field_1115 = (int) (198 * progressFloat);

			isDemonBattle = true;
		}

		if (isDemonBattle || method_837()) {
			float badEffectsChance = ItemDemon.getDemonFurnaceChanceOfBadEffects(field_1112[1], isDemonBattle);

			// During a battle the effects fire every tick; otherwise they fire only with
			// probability badEffectsChance.
			if (field_941.field_226.nextFloat() < badEffectsChance || isDemonBattle) {
				JBCMod.doDemonFurnaceBadEffects(field_941, field_942, field_943, field_944, badEffectsChance, isDemonBattle);
			}

			if (isDemonBattle && field_1112[2] == null && field_941.field_226.nextFloat() < badEffectsChance) {
				field_1112[2] = JBCMod.demonBattleBreakRandomBlock(field_941, field_942, field_943, field_944);
			}
		}
	}
}
