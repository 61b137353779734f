/*
 * Sets up the mod's content at startup and holds the shared static state and world helpers used by
 * the other classes. Icon slots are reserved from the terrain and item atlases while the class
 * loads, so onInitialize can copy each image into the slot reserved for it. onInitialize then
 * builds the custom objects with fixed ids and adds smelting pairs, texture animators and
 * tile-entity ids. The remaining methods read block ids and metadata to check an altar pattern,
 * give each mob type a fixed amount, and pick random positions within a range to swap, toggle,
 * place or clear blocks.
 */
package com.zaltaro.ramoja1;

import com.zaltaro.ramoja1.item_mover.BlockDemonItemMover;
import com.zaltaro.ramoja1.item_mover.TileEntityDemonItemMover;
import com.zaltaro.ramoja1.lib.FurnaceRegistry;
import com.zaltaro.ramoja1.lib.IconIndexRegistry;
import com.zaltaro.ramoja1.lib.IconInstaller;
import com.zaltaro.ramoja1.lib.TextureFXRegistry;
import com.zaltaro.ramoja1.mixin.TileEntityAccessor;

import java.util.Random;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_103;
import net.minecraft.class_107;
import net.minecraft.class_14;
import net.minecraft.class_143;
import net.minecraft.class_177;
import net.minecraft.class_180;
import net.minecraft.class_214;
import net.minecraft.class_23;
import net.minecraft.class_25;
import net.minecraft.class_276;
import net.minecraft.class_335;
import net.minecraft.class_339;
import net.minecraft.class_359;
import net.minecraft.class_363;
import net.minecraft.class_43;
import net.minecraft.class_69;
import net.minecraft.class_90;
import net.minecraft.class_98;
import net.minecraft.client.Minecraft;

public class JBCMod implements ModInitializer {

    
	public static final String MOD_NAME = "Just Blood Carts";
    
    /**
     * Equals the largest value getBloodForMob returns, 512*3 for class_214.
     */
    public static final int MAX_MINECART_BLOOD = 1536;
    
	// === Top-level stuff ===

	public static Minecraft theMinecraft;
	
	/**
	 * Separate from the world's random; TextureFXDemonFlashingEyes draws its eye colours from it.
	 */
	public static Random clientRandom = new Random();
	
	// === Blocks and Items ===

	public static class_335 blockBloodBlock;
	public static BlockBloodFurnace blockBloodFurnace;
	public static BlockDemonTorch blockDemonTorch;
    public static class_103 itemBloodIngot;
	public static class_103 itemDemon;
	public static BlockDemonItemMover blockDemonItemMover;

	// === Icon indices ===

	public static int iconIndexBlood = IconIndexRegistry.TERRAIN.allocateIndex();
	/**
	 * Five consecutive item-atlas slots; in onInitialize slot k receives icon k of demon.png, so
	 * the array length sets how many icons are read.
	 */
	public static int[] iconIndexDemon = new int[] {
	    IconIndexRegistry.ITEMS.allocateIndex(),
	    IconIndexRegistry.ITEMS.allocateIndex(),
	    IconIndexRegistry.ITEMS.allocateIndex(),
	    IconIndexRegistry.ITEMS.allocateIndex(),
	    IconIndexRegistry.ITEMS.allocateIndex(),
	};
    /**
     * Filled from the same source icon as the last iconIndexDemon entry, and it is the slot
     * TextureFXDemonFlashingEyes animates.
     */
    public static int iconIndexDemonMaxAngry = IconIndexRegistry.ITEMS.allocateIndex();
	public static int iconIndexBloodIngot = IconIndexRegistry.ITEMS.allocateIndex();
	public static int iconIndexBloodFurnaceFrontOff = IconIndexRegistry.TERRAIN.allocateIndex();
	public static int iconIndexBloodFurnaceFrontOn = IconIndexRegistry.TERRAIN.allocateIndex();
	public static int iconIndexBloodFurnaceSide = IconIndexRegistry.TERRAIN.allocateIndex();
	public static int iconIndexBloodFurnaceTop = IconIndexRegistry.TERRAIN.allocateIndex();
    public static int iconIndexWoodenDemonCageSide = IconIndexRegistry.TERRAIN.allocateIndex();
    public static int iconIndexDemonTorch = IconIndexRegistry.TERRAIN.allocateIndex();
	
	// ========================================
	
    public static final int DEMON_FURNACE_BAD_EFFECTS_RANGE = 4;
    /**
     * Gives a 15 by 15 horizontal area, and battle positions take any height from 0 to 127.
     */
    public static final int DEMON_BATTLE_RANGE = 7;

	@Override
	public void onInitialize() {
		// Uses id 21; the custom objects take ids 21 to 24 and the item objects take 91 and 92.
		blockBloodBlock = new class_335(21, iconIndexBlood, class_177.field_734) {{
			method_1019(0.3F);
			method_1008(1.0F);
		}};
		// The class_23 objects are not kept, so any effect comes from their constructors; each is
		// given the owner's field_1409 minus 256.
		new class_23(blockBloodBlock.field_1409 - 256);
	    blockBloodFurnace = new BlockBloodFurnace(22, false);
		new class_23(blockBloodFurnace.field_1409 - 256);
		blockDemonItemMover = new BlockDemonItemMover(23);
        new class_23(blockDemonItemMover.field_1409 - 256);
        blockDemonTorch = new BlockDemonTorch(24, iconIndexDemonTorch);
        new class_23(blockDemonTorch.field_1409 - 256);

		itemBloodIngot = new class_103(91) {{
			method_330(iconIndexBloodIngot);
		}};
		itemDemon = new ItemDemon(92);

		// The last argument picks which 16-pixel-wide icon of the source image is copied into the
		// given slot.
		IconInstaller.installTexture("/gui/items.png",   iconIndexBloodIngot,           "/assets/zaltaro_ramoja1/blood_ingot.png",    0);
		for(int k = 0; k < iconIndexDemon.length; k++)
	    	IconInstaller.installTexture("/gui/items.png",   iconIndexDemon[k],             "/assets/zaltaro_ramoja1/demon.png",          k);
		// Copies the same icon as the last iconIndexDemon slot, so the animated slot starts as
		// that picture.
		IconInstaller.installTexture("/gui/items.png",   iconIndexDemonMaxAngry,        "/assets/zaltaro_ramoja1/demon.png",          iconIndexDemon.length - 1);
    	// blood_furnace.png holds four icons in the order front off, front on, side, top.
    	IconInstaller.installTexture("/terrain.png", iconIndexBloodFurnaceFrontOff, "/assets/zaltaro_ramoja1/blood_furnace.png",  0);
    	IconInstaller.installTexture("/terrain.png", iconIndexBloodFurnaceFrontOn,  "/assets/zaltaro_ramoja1/blood_furnace.png",  1);
    	IconInstaller.installTexture("/terrain.png", iconIndexBloodFurnaceSide,     "/assets/zaltaro_ramoja1/blood_furnace.png",  2);
    	IconInstaller.installTexture("/terrain.png", iconIndexBloodFurnaceTop,      "/assets/zaltaro_ramoja1/blood_furnace.png",  3);
    	IconInstaller.installTexture("/terrain.png", iconIndexWoodenDemonCageSide,  "/assets/zaltaro_ramoja1/wooden_demon_cage.png", 0);
    	IconInstaller.installTexture("/terrain.png", iconIndexDemonTorch,           "/assets/zaltaro_ramoja1/demon_torch.png", 0);

    	// Keys are input ids and values are output ids: the custom block gives the ingot, and
    	// itemDemon gives class_103.field_338.
    	FurnaceRegistry.modSmeltingRecipes.put(blockBloodBlock.field_1409, itemBloodIngot.field_356);
    	FurnaceRegistry.modSmeltingRecipes.put(itemDemon.field_356, class_103.field_338.field_356);
		TextureFXRegistry.textureFXes.add(new TextureFXBloodStill());
		TextureFXRegistry.textureFXes.add(new TextureFXDemonFlashingEyes("/assets/zaltaro_ramoja1/demon.png", iconIndexDemon.length - 1));
		
		// Each tile-entity class is paired with a namespaced string id.
		TileEntityAccessor.register(TileEntityBloodFurnace.class, "just_blood_carts:blood_furnace");
        TileEntityAccessor.register(TileEntityDemonItemMover.class, "just_blood_carts:demon_item_mover");
        TileEntityAccessor.register(TileEntityDemonTorch.class, "just_blood_carts:demon_torch");
	}

	
	/**
	 * Tests run in order and the first match wins, so a type that is a subclass of two listed
	 * types gets the earlier value; anything unlisted, including null, yields 0.
	 */
	public static float getBloodForMob(class_180 mob)
	{
	    if (mob instanceof class_339)
	        return 512;
	    else if (mob instanceof class_98)
	        return 256;
	    else if (mob instanceof class_25)
	        return 384;
	    else if (mob instanceof class_90)
	        return 64;
	    else if (mob instanceof class_214)
	        return 512*3;
	    else if (mob instanceof class_359 || mob instanceof class_359 ||
	            mob instanceof class_14 || mob instanceof class_43)
	        return 192;
	    else if (mob instanceof class_363)
	        return 96;
	    else
	        return 0;
	}
    
    /**
     * Only a stack whose field_597 equals class_103.field_313's id is handed to DebugStickFeature,
     * and its result is returned; every other stack returns false without touching the world.
     */
    public static boolean overrideItemUseOnBlock(class_143 itemStack, class_107 ply, class_69 w, int x, int y, int z, int side) {
        if(itemStack.field_597 == class_103.field_313.field_356)
            return DebugStickFeature.useDebugStick(ply, w, x, y, z, side);
        return false;
    }

    /**
     * Does nothing while theMinecraft is null, since this class never assigns it.
     */
    public static void addChatMessage(String msg) {
        if(theMinecraft != null)
            theMinecraft.field_1570.method_978(msg);
    }
    
    /** Returns true if this location has the altar material, is surrounded by blood blocks, and has the four corner blocks above it */
    public static boolean isValidSummoningAltar(class_69 world, int x, int y, int z)
    {
        // The centre is judged by its material, not by its block id.
        if(world.method_1116(x, y, z) != class_177.field_738)
            return false;
        
        // Covers the eight horizontal neighbours and skips the centre.
        for(int dx = -1; dx <= 1; dx++)
            for(int dz = -1; dz <= 1; dz++)
                if(!(dx == 0 && dz == 0) && world.method_1112(x+dx, y, z+dz) != blockBloodBlock.field_1409)
                    return false;
        
        // Each of the four diagonal corners one level up must be class_335.field_1398 with
        // metadata exactly 5.
        if(world.method_1112(x-1, y+1, z-1) != class_335.field_1398.field_1409 || world.method_1115(x-1, y+1, z-1) != 5) return false;
        if(world.method_1112(x+1, y+1, z-1) != class_335.field_1398.field_1409 || world.method_1115(x+1, y+1, z-1) != 5) return false;
        if(world.method_1112(x-1, y+1, z+1) != class_335.field_1398.field_1409 || world.method_1115(x-1, y+1, z+1) != 5) return false;
        if(world.method_1112(x+1, y+1, z+1) != class_335.field_1398.field_1409 || world.method_1115(x+1, y+1, z+1) != 5) return false;

        return true;
    }

    /**
     * Rejects id 0, class_335.field_1329, blocks whose method_1007 is false, and any position that
     * has a tile entity.
     */
    private static final boolean canSwitchBlock(class_69 w, int x, int y, int z, int blockID) {    
        return blockID != 0 && blockID != class_335.field_1329.field_1409 && class_335.field_1431[blockID].method_1007() && w.method_1113(x, y, z) == null;
    }
    private static final boolean canBreakBlock(class_69 w, int x, int y, int z, int blockID) {
        return blockID != 0 && blockID != class_335.field_1329.field_1409 && w.method_1113(x, y, z) == null;
    }
    /**
     * An empty first position may get class_335.field_1399 if its method_992 allows it; otherwise
     * the block there is swapped with a second random position or toggled, and smoke or an
     * explosion effect shows when nothing changed.
     */
    public static void doDemonFurnaceBadEffects(class_69 world, int furnaceX, int furnaceY, int furnaceZ, float badEffectsChance, boolean isDemonBattle)
    {
        int xzrange = isDemonBattle ? DEMON_BATTLE_RANGE : DEMON_FURNACE_BAD_EFFECTS_RANGE;
        // nextInt(2r+1)-r spans -r to r; with r = 4, nextInt(9) gives 0 to 8, so the offset is -4
        // to +4.
        int x = furnaceX + world.field_226.nextInt(xzrange*2+1) - xzrange;
        int y = isDemonBattle ? world.field_226.nextInt(128) : furnaceY + world.field_226.nextInt(9)-4;
        int z = furnaceZ + world.field_226.nextInt(xzrange*2+1) - xzrange;
        
        boolean didSomething = false;
        
        int blockAtEfPos = world.method_1112(x, y, z);
        if(blockAtEfPos == 0) {
            if(class_335.field_1399.method_992(world, x, y, z)) {
                world.method_268(x, y, z, class_335.field_1399.field_1409);
                didSomething = true;
            }
        } else {
            int x2 = furnaceX + world.field_226.nextInt(xzrange*2+1) - xzrange;
            int y2 = isDemonBattle ? world.field_226.nextInt(128) : furnaceY + world.field_226.nextInt(9)-4;
            int z2 = furnaceZ + world.field_226.nextInt(xzrange*2+1) - xzrange;
            
            int block2 = world.method_1112(x2, y2, z2);
            
            // swap the two blocks, or toggle between the two special block types
            if(canSwitchBlock(world, x, y, z, blockAtEfPos) && (canSwitchBlock(world, x2, y2, z2, block2) || ((isDemonBattle || world.field_226.nextInt(20) == 0) && block2 == 0))) {
                // Both ids were read before either write, so the order of the two writes does not
                // lose a block.
                world.method_268(x2, y2, z2, blockAtEfPos);
                world.method_268(x, y, z, block2);
                didSomething = true;
            } else if(blockAtEfPos == class_335.field_1438.field_1409) {
                world.method_268(x, y, z, class_335.field_1441.field_1409);
                didSomething = true;
            } else if(blockAtEfPos == class_335.field_1441.field_1409) {
                world.method_268(x, y, z, class_335.field_1438.field_1409);
                didSomething = true;
            }
        }

        if(!didSomething) {
            // A 10 percent chance of the explosion sound and particle, otherwise four smoke
            // particles.
            if(world.field_226.nextFloat() < .1) {
                // The pitch is (1 + d * 0.2) * 0.7 with d between -1 and 1, so it falls between
                // 0.56 and 0.84.
                world.method_200(x + 0.5f, y + 0.5f, z + 0.5f, "random.explode", 4f, (1f + (world.field_226.nextFloat() - world.field_226.nextFloat()) * 0.2f) * 0.7f);
                world.method_228("explode", x + world.field_226.nextFloat(), y + world.field_226.nextFloat(), z + world.field_226.nextFloat(), 0, 0, 0);
            } else {
                for(int k = 0; k < 4; k++) {
                    world.method_228("smoke", x + world.field_226.nextFloat(), y + world.field_226.nextFloat(), z + world.field_226.nextFloat(), 0, 0, 0);
                }
            }
        }
    }

    /** Similar to canBreakBlock, but also rejects blocks that are class_276 instances */
    public static boolean isBreakableNonTileEntityBlock(class_69 w, int x, int y, int z) {
        int blockId = w.method_1112(x, y, z);
        if(blockId == 0 || blockId == class_335.field_1329.field_1409)
            return false;
        // Unlike canSwitchBlock, method_1007 is not checked here.
        if(class_335.field_1431[blockId] instanceof class_276)
            return false;
        if(w.method_1113(x, y, z) != null)
            return false;
        return true;
    }

    public static class_143 demonBattleBreakRandomBlock(class_69 world, int x, int y, int z) {
        int xzrange = DEMON_BATTLE_RANGE;
        // The horizontal offsets work as in doDemonFurnaceBadEffects, but the y argument is
        // ignored and replaced by a random height from 0 to 127.
        x += world.field_226.nextInt(xzrange*2+1) - xzrange;
        y = world.field_226.nextInt(128);
        z += world.field_226.nextInt(xzrange*2+1) - xzrange;

        int blockId = world.method_1112(x, y, z);
        if(canSwitchBlock(world, x, y, z, blockId)) {
            class_335 blockObj = class_335.field_1431[blockId];
            if(blockObj == null)
                return null;

            final int count = blockObj.method_1002(world.field_226);
            // Metadata is read before the block is cleared on the next line, since method_988
            // needs the old value.
            final int dropped = blockObj.method_988(world.method_1115(x, y, z), world.field_226);
            world.method_268(x, y, z, 0);
            // Returns null when either the drop id or the count is zero, though the block has
            // already been cleared.
            if (dropped != 0 && count != 0) return new class_143(dropped, count);
        }
        
        return null;
    }
}
