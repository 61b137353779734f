package com.zaltaro.ramoja1;

import net.minecraft.class_232;
import net.minecraft.class_304;
import net.minecraft.class_377;

/**
 * Sides 0 and 1 show the top texture. The side whose number matches the low three bits of the
 * method_1115 value is the front, and bit 8 picks the lit front.
 */
public class BlockBloodFurnace extends class_304  {

	protected BlockBloodFurnace(int blockId, boolean lit) {
		super(blockId, lit);
		method_1019(3.5f); // hardness
		method_991(field_1426);
		method_984(0.875f);
	}
	
	
	   public int method_986(int side)
	    {
	        return side < 2 ? JBCMod.iconIndexBloodFurnaceTop :
	        	side == 3 ? JBCMod.iconIndexBloodFurnaceFrontOff :
	        	JBCMod.iconIndexBloodFurnaceSide;
	    }

	    /**
	     * Gets the block's texture. Args: world, x, y, z, side
	     */
	    public int method_1005(class_377 world, int x, int y, int z, int side)
	    {
	        if (side < 2)
	        	return method_986(side);
	        
	        int meta = world.method_1115(x, y, z);
	        // Example: value 11 has low bits 3 and bit 8 set, so side 3 shows FrontOn and sides 2,
	        // 4 and 5 show the side texture.
	        return side == (meta & 7) ? ((meta & 8) != 0 ? JBCMod.iconIndexBloodFurnaceFrontOn : JBCMod.iconIndexBloodFurnaceFrontOff) : JBCMod.iconIndexBloodFurnaceSide;
	    }
	    
	    /**
	     * Returns a new instance of a block's tile entity class. Called on placing the block.
	     */
	    protected class_232 method_825()
	    {
	        return new TileEntityBloodFurnace();
	    }

}
