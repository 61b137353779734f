/*
 * Filters the result of the world's method_257 after it returns, for one kind of searcher: a
 * class_394 whose field_1655 is zero and whose field_1156 is null. For that searcher, each
 * class_180 that is not a class_107 and yields nonzero blood from JBCMod.getBloodForMob is removed
 * from field_212.
 */
package com.zaltaro.ramoja1.mixin;

import com.zaltaro.ramoja1.JBCMod;

import java.util.Iterator;
import java.util.List;

import net.minecraft.class_107;
import net.minecraft.class_180;
import net.minecraft.class_291;
import net.minecraft.class_394;
import net.minecraft.class_61;
import net.minecraft.class_69;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_69.class)
public class WorldChangeMinecartCollisions {
	/**
	 * Pruned in place, so removals affect the list object itself rather than a copy.
	 */
	@Shadow public List<class_291> field_212;
	
	/**
	 * When searchingEntity is an empty minecart, remove all non-player mobs that yield blood from the list of potential collisions
	 */
	@Inject(at = @At("RETURN"), method = "method_257(Lnet/minecraft/class_291;Lnet/minecraft/class_61;)Ljava/util/List;")
	public void changeCollidingEntites(class_291 searchingEntity, class_61 aabb, CallbackInfoReturnable<List<class_291>> info) {
		// Any other searcher leaves the list as it is, including a cart with nonzero field_1655 or
		// with field_1156 set.
		if(!(searchingEntity instanceof class_394) || ((class_394)searchingEntity).field_1655 != 0 || searchingEntity.field_1156 != null)
			return;
		Iterator<class_291> it = field_212.iterator();
		while(it.hasNext()) {
			class_291 e = it.next();
			// Entities that are not class_180, and class_107 instances, always stay in the list.
			if(!(e instanceof class_180) || e instanceof class_107)
				continue;
			if(JBCMod.getBloodForMob((class_180)e) == 0)
				continue;
			// Iterator.remove avoids the ConcurrentModificationException that removing through the
			// list mid-loop would throw.
			it.remove();
		}
	}
}
