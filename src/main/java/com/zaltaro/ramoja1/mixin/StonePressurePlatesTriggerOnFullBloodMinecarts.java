/*
 * Changes the entity search in class_13's method_55. When a search for class_180 entities finds
 * nothing, a class_394 cart in the same box with a blood level of at least
 * JBCMod.MAX_MINECART_BLOOD counts instead. The caller then receives a one-element list holding
 * that cart.
 */
package com.zaltaro.ramoja1.mixin;

import com.zaltaro.ramoja1.IEntityMinecartMixin;
import com.zaltaro.ramoja1.JBCMod;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import net.minecraft.class_13;
import net.minecraft.class_180;
import net.minecraft.class_394;
import net.minecraft.class_61;
import net.minecraft.class_69;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_13.class)
public class StonePressurePlatesTriggerOnFullBloodMinecarts {
	@Redirect(
		method = "method_55(Lnet/minecraft/class_69;III)V",
		at = @At(
			value = "INVOKE",
			target = "Lnet/minecraft/class_69;method_227(Ljava/lang/Class;Lnet/minecraft/class_61;)Ljava/util/List;"
		)
	)
	@SuppressWarnings({"unchecked", "rawtypes"})
	public List overrideFindEntitiesInBox(class_69 world, Class<?> entityClass, class_61 box) {
		List list = world.method_227(entityClass, box);
		// Searches for other classes, and non-empty results, pass through untouched, so existing
		// triggering is unchanged.
		if(list.isEmpty() && entityClass == class_180.class) {
			// search was for mobs; try finding full minecarts
			List<? extends IEntityMinecartMixin> carts = world.method_227(class_394.class, box);
			Iterator<? extends IEntityMinecartMixin> iter = carts.iterator();
			// The first qualifying cart ends the scan, and later carts are not examined.
			while(iter.hasNext()) {
				IEntityMinecartMixin ent = iter.next();
				// MAX_MINECART_BLOOD is the level where the rendered surface tops out; one such cart
				// is enough to return a non-empty list.
				if(ent.getBloodLevel_JustBloodCarts() >= JBCMod.MAX_MINECART_BLOOD)
					return Collections.singletonList(ent);
			}
		}
		// Reached when no cart qualified or no fallback applied, returning the original list,
		// which may be empty.
		return list;
		
	}
}
