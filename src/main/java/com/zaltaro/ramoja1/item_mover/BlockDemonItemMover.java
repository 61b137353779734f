/*
 * Defines the mover block and its metadata. The low two bits store a front side from 2 to 5, and
 * the next two bits store a tier from 0 to 3. The world-aware texture lookup reads the metadata
 * back to mark the front face. The block's tile entity is a TileEntityDemonItemMover, and
 * method_1010 drops its stored damage value as a JBCMod.itemDemon stack.
 */
package com.zaltaro.ramoja1.item_mover;

import com.zaltaro.ramoja1.JBCMod;

import java.util.Random;

import net.minecraft.class_118;
import net.minecraft.class_143;
import net.minecraft.class_177;
import net.minecraft.class_232;
import net.minecraft.class_276;
import net.minecraft.class_335;
import net.minecraft.class_377;
import net.minecraft.class_69;

public class BlockDemonItemMover extends class_276 {
	public BlockDemonItemMover(int id) {
		super(id, class_177.field_734);
		method_1019(0.5F);
		method_991(field_1426);
	}
	
	@Override
	public int method_986(int side) {
		// Without world metadata, side 3 is shown as the front.
		return side == 3 ? JBCMod.iconIndexBloodFurnaceFrontOn : (side < 2 ? class_335.field_1339.method_986(side) : JBCMod.iconIndexWoodenDemonCageSide);
	}
	
	public static int getFrontSideFromMeta(int meta) {
		return (meta & 3) + 2;
	}
	public static int getDemonTierFromMeta(int meta) {
		return meta >> 2;
	}
	
	/**
	 * frontSide 5 with tier 2 gives (2<<2)|3 = 11, and the getters read it back as (11&3)+2 = 5
	 * and 11>>2 = 2; out-of-range inputs throw instead of spilling into the other field's bits.
	 */
	public static int makeMeta(int frontSide, int demonTier) {
		if(frontSide < 2 || frontSide >= 6 || demonTier < 0 || demonTier >= 4)
			throw new IllegalArgumentException();
		return (demonTier << 2) | (frontSide - 2);
	}
	
	@Override
	public int method_1005(class_377 world, int x, int y, int z, int side)
	{
		if(side < 2) // Top, Bottom
			return class_335.field_1339.method_986(side);
		
		int m = world.method_1115(x, y, z);
		
		if(side == getFrontSideFromMeta(m))
			return JBCMod.iconIndexBloodFurnaceFrontOn;
		else
			return JBCMod.iconIndexWoodenDemonCageSide;
	}
	
	@Override
	protected class_232 method_825() {
		return new TileEntityDemonItemMover();
	}

	@Override
	public int method_988(int meta, Random random) {
		return class_335.field_1339.field_1409;
	}
	
	@Override
	public void method_1010(class_69 world, int x, int y, int z)
	{
		// The tile is read before the super call; with no tile, no item is dropped.
		TileEntityDemonItemMover tile = (TileEntityDemonItemMover)world.method_1113(x, y, z);
		if(tile != null)
			world.method_231(new class_118(world, x+0.5, y+0.5, z+0.5, new class_143(JBCMod.itemDemon.field_356, 1, tile.originalDemonDamageValue)));
		
		super.method_1010(world, x, y, z);
	}
}
