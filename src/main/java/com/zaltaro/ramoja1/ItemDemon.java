package com.zaltaro.ramoja1;

import com.zaltaro.ramoja1.item_mover.BlockDemonItemMover;
import com.zaltaro.ramoja1.item_mover.TileEntityDemonItemMover;

import java.util.Random;

import net.minecraft.class_103;
import net.minecraft.class_107;
import net.minecraft.class_143;
import net.minecraft.class_32;
import net.minecraft.class_335;
import net.minecraft.class_69;

public class ItemDemon extends class_103 {
	
	/**
	 * This must equal the length of JBCMod.iconIndexDemon, or the constructor throws
	 * AssertionError.
	 */
	public static final int NUM_ANGER_STATES = 5;
	

	public enum MobSpawnerType {
		/**
		 * Spawns cows, pigs, chickens and sheep with equal probability.
		 */
		PASSIVE,

		/**
		 * Spawns zombies and skeletons, less often spiders.
		 */
		HOSTILE_NONCREEPER,

		CREEPER;
		
		
		/**
		 * Returns a randomly chosen mob name for this spawner type.
		 */
		public String getRandomizedMobType(Random random) {
			// One draw serves every case. HOSTILE_NONCREEPER splits it 40/40/20, and PASSIVE 25
			// each.
			float f = random.nextFloat();
			switch (this) {
			case CREEPER: return "Creeper";
			case HOSTILE_NONCREEPER:
				if (f < 0.4)
					return "Zombie";
				if (f < 0.8)
					return "Skeleton";
				return "Spider";
			case PASSIVE:
				if (f < 0.25)
					return "Cow";
				if (f < 0.5)
					return "Pig";
				if (f < 0.75)
					return "Chicken";
				return "Sheep";
			}
			// Reached only by a constant that has no case above.
			throw new AssertionError("got unexpected enum " + name());
		}
	}

	
	public ItemDemon(int idMinus256) {
		super(idMinus256);
		
		if(JBCMod.iconIndexDemon.length != NUM_ANGER_STATES)
			throw new AssertionError();
		
		method_330(JBCMod.iconIndexDemon[NUM_ANGER_STATES - 1]);
		field_357 = 1;
		field_358 = 10000;
	}
	
	@Override
	public int method_331(class_143 stack) {
		if(stack.field_598 == 0)
			return JBCMod.iconIndexDemonMaxAngry;
		else {
			
			// Example: damage 3000 of 10000 gives 0.7, which is icon index 3. The clamp keeps the
			// index within 0–4.
			double angryPct = 1.0 - ((double)stack.field_598 / field_358);
			return JBCMod.iconIndexDemon[Math.max(0, Math.min(NUM_ANGER_STATES - 1, (int)(angryPct * NUM_ANGER_STATES)))];
		}
	}
	
	    /**
	     * Sneak-use places the demon into a spawner, block or torch; otherwise it calms the demon a little.
	     */
    public boolean method_334(class_143 itemStack, class_107 entityPlayer, class_69 world, int x, int y, int z, int side) {
		boolean sneaking = entityPlayer.method_895();

		if(sneaking) {
			// Each matching branch uses up one demon from field_595. An unmatched block returns
			// false.
			int blockHit = world.method_1112(x, y, z);

			if(blockHit == class_335.field_1390.field_1409) {
				MobSpawnerType type = getRandomizedMobSpawnerTypeForDemon(world, itemStack);

				// The block is replaced first so that method_1113 returns the class_32 tile the
				// cast expects.
				world.method_268(x, y, z, class_335.field_1400.field_1409);
				class_32 spawnerTile = (class_32)world.method_1113(x, y, z);

				spawnerTile.field_82 = type.getRandomizedMobType(world.field_226);

				itemStack.field_595--;

				return true;
			}

			if(blockHit == class_335.field_1339.field_1409) {
				// Sides 0 and 1 are refused, so only sides 2–5 reach makeMeta.
				if(side < 2)
					return false;

				float anger = getAngerPercentage(itemStack);
				int tier = 0;
				if(anger < 0.33) tier = 0;
				else if(anger < 0.67) tier = 1;
				else tier = 2;

				world.method_246(x, y, z, JBCMod.blockDemonItemMover.field_1409, BlockDemonItemMover.makeMeta(side, tier));

				((TileEntityDemonItemMover)world.method_1113(x, y, z)).originalDemonDamageValue = itemStack.field_598;

				itemStack.field_595--;
				return true;
			}

			if(blockHit == class_335.field_1398.field_1409) {
				world.method_246(x, y, z, JBCMod.blockDemonTorch.field_1409, world.method_1115(x, y, z));

				((TileEntityDemonTorch)world.method_1113(x, y, z)).originalDemonDamageValue = itemStack.field_598;

				itemStack.field_595--;
				return true;
			}

			return false;
		}
		else
		{
			// Lowering damage raises getAngerPercentage. At damage 0 nothing changes and false is
			// returned.
			if(itemStack.field_598 == 0)
				return false;

			// at damage 1 go to 0, otherwise lower the damage by 50 but not below 1
			int newDamage = itemStack.field_598 == 1 ? 0 : Math.max(1, itemStack.field_598 - 50);

			itemStack.field_598 = newDamage;

			return true;
		}
	}
	
	public static float getAngerPercentage(class_143 stack) {
		// Damage 0 gives 1.0, and damage equal to method_341() gives 0.
		return 1.0f - (float)stack.field_598 / JBCMod.itemDemon.method_341();
	}
	/**
	 * Based on the current anger of the given demon, returns a randomly selected
	 * MobSpawnerType.
	 **/
	public static MobSpawnerType getRandomizedMobSpawnerTypeForDemon(class_69 world, class_143 stack) {
		float anger = getAngerPercentage(stack);

		// The 0.475–0.525 band and an exact 1.0 are checked before the random blends. Outside them
		// the chance of the angrier type grows linearly: anger 0.75 gives CREEPER half the time.
		if(anger < 0.05f)
			return MobSpawnerType.PASSIVE;

		if(anger >= 0.475f && anger < 0.525f)
			return MobSpawnerType.HOSTILE_NONCREEPER;

		if(anger == 1.0f)
			return MobSpawnerType.CREEPER;

		if(anger > 0.5f)
			return world.field_226.nextFloat() < (anger-0.5f)*2 ? MobSpawnerType.CREEPER : MobSpawnerType.HOSTILE_NONCREEPER;
		else
			return world.field_226.nextFloat() < anger*2 ? MobSpawnerType.HOSTILE_NONCREEPER : MobSpawnerType.PASSIVE;
	}

	/**
	 * Multiplies the speed of demon furnaces.
	 * Ranges from 0.005 to 200.
	 */
	public static float getDemonFurnaceSpeedMultiplier(class_143 stack) {
		float anger = getAngerPercentage(stack);
		// Anger 0 gives 200^-1 = 0.005, anger 0.5 gives 1, and anger 1 gives 200.
		return (float)Math.pow(200.0, anger*2 - 1);
	}

	/**
	 * Returns the chance of a "bad" event happening for a demon furnace with the given demon.
	 * 
	 * @param isDemonBattle
	 *          If true, the chance rises linearly from 0.05 to 1 with anger.
	 */
	public static float getDemonFurnaceChanceOfBadEffects(class_143 stack, boolean isDemonBattle) {
		float anger = getAngerPercentage(stack);
		if(isDemonBattle)
			return 0.05f + 0.95f*anger;

		if(anger < 0.5)
			return 0;

		// Example: anger 0.5 gives 1/200 = 0.005, and anger 1 gives 1.
		return (float)Math.pow(200.0, anger*2-2);
	}
	
    
}
