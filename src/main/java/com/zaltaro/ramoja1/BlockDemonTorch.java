package com.zaltaro.ramoja1;

import java.util.Random;

import net.minecraft.class_11;
import net.minecraft.class_177;
import net.minecraft.class_232;
import net.minecraft.class_276;
import net.minecraft.class_343;
import net.minecraft.class_61;
import net.minecraft.class_69;

/**
 * The stored value 1–5 records the supporting neighbour: 1 is x-1, 2 is x+1, 3 is z-1, 4 is z+1, 5
 * is below. A value of 0 means no support has been picked yet.
 */
public class BlockDemonTorch extends class_276 {
	public BlockDemonTorch(int blockId, int frontTextureIndex)
    {
        super(blockId, class_177.field_745);
        this.field_1408 = frontTextureIndex;
    }
	
	 protected class_232 method_825()
	    {
	        return new TileEntityDemonTorch();
	    }

	 	@Override
    	public class_61 method_1027(class_69 par1World, int par2, int par3, int par4)
    	{
	        return null;
    	}

	    /**
	     * Is this block (a) opaque and (b) a full 1m cube?  This determines whether or not to render the shared face of two
	     * adjacent blocks and also whether the player can attach torches, redstone wire, etc to this block.
	     */
	    public boolean method_1007()
	    {
	        return false;
	    }

	    /**
	     * If this block doesn't render as an ordinary block it will return False (examples: signs, buttons, stairs, etc)
	     */
	    public boolean method_1018()
	    {
	        return false;
	    }

	    /**
	     * Render type 2 (torch).
	     */
	    public int method_1032()
	    {
	        return 2;
	    }

	    /**
	     * Checks if the block can stay at the given coordinates
	     */
	    public boolean method_992(class_69 par1World, int par2, int par3, int par4)
	    {
	        // Any one of the four side neighbours or the block below is enough. The block above is
	        // never checked.
	        if (par1World.method_1117(par2 - 1, par3, par4))
	        {
	            return true;
	        }
	        else if (par1World.method_1117(par2 + 1, par3, par4))
	        {
	            return true;
	        }
	        else if (par1World.method_1117(par2, par3, par4 - 1))
	        {
	            return true;
	        }
	        else if (par1World.method_1117(par2, par3, par4 + 1))
	        {
	            return true;
	        }
	        else
	        {
	            return par1World.method_1117(par2, par3 - 1, par4);
	        }
	    }

	    /**
	     * Called when the block is placed against the given side. Args: world, x, y, z, side
	     */
	    public void method_1028(class_69 par1World, int par2, int par3, int par4, int par5)
	    {
	        // Starts from the current value, so if the clicked side's support fails the check, the
	        // value is written back unchanged.
	        int var6 = par1World.method_1115(par2, par3, par4);

	        // Each clicked side maps to the neighbour behind it: side 2 checks z+1 and stores 4,
	        // and side 5 checks x-1 and stores 1.
	        if (par5 == 1 && par1World.method_1117(par2, par3 - 1, par4))
	        {
	            var6 = 5;
	        }

	        if (par5 == 2 && par1World.method_1117(par2, par3, par4 + 1))
	        {
	            var6 = 4;
	        }

	        if (par5 == 3 && par1World.method_1117(par2, par3, par4 - 1))
	        {
	            var6 = 3;
	        }

	        if (par5 == 4 && par1World.method_1117(par2 + 1, par3, par4))
	        {
	            var6 = 2;
	        }

	        if (par5 == 5 && par1World.method_1117(par2 - 1, par3, par4))
	        {
	            var6 = 1;
	        }

	        par1World.method_245(par2, par3, par4, var6);
	    }

	    /**
	     * Ticks the block if it's been scheduled
	     */
	    @Override public void method_998(class_69 w, int x, int y, int z, Random r){
	    	super.method_998(w, x, y, z, r);
	    	
	    	// Only a value of 0 reruns placement, which picks a support and re-checks that the
	    	// block can stay.
	    	if(w.method_1115(x, y, z) == 0)
	    		method_1031(w, x, y, z);
		}
	    
	    /**
	     * Called whenever the block is added into the world. Args: world, x, y, z
	     */
	    public void method_1031(class_69 par1World, int par2, int par3, int par4)
	    {
	        // The order sets priority when several supports exist: x-1 wins over x+1, and below is
	        // used only if no side neighbour qualifies. With no support the value is left as is.
	        if (par1World.method_1117(par2 - 1, par3, par4))
	        {
	            par1World.method_245(par2, par3, par4, 1);
	        }
	        else if (par1World.method_1117(par2 + 1, par3, par4))
	        {
	            par1World.method_245(par2, par3, par4, 2);
	        }
	        else if (par1World.method_1117(par2, par3, par4 - 1))
	        {
	            par1World.method_245(par2, par3, par4, 3);
	        }
	        else if (par1World.method_1117(par2, par3, par4 + 1))
	        {
	            par1World.method_245(par2, par3, par4, 4);
	        }
	        else if (par1World.method_1117(par2, par3 - 1, par4))
	        {
	            par1World.method_245(par2, par3, par4, 5);
	        }
	        
	        // This may remove the block, but super.method_1031 still runs afterwards.
	        method_1044(par1World, par2, par3, par4);
	        
	        super.method_1031(par1World, par2, par3, par4);
	    }

	    /**
	     * Lets the block know when one of its neighbor changes. Doesn't know which neighbor changed (coordinates passed are
	     * their own) Args: x, y, z, neighbor blockID
	     */
	    public void method_993(class_69 par1World, int par2, int par3, int par4, int par5)
	    {
	        // Skipped when method_1044 has already removed the block, so the removal never runs
	        // twice.
	        if (method_1044(par1World, par2, par3, par4))
	        {
	            int var6 = par1World.method_1115(par2, par3, par4);
	            boolean var7 = false;

	            // A check only counts for the neighbour the stored value names. Losing any other
	            // neighbour keeps the torch.
	            if (!par1World.method_1117(par2 - 1, par3, par4) && var6 == 1)
	            {
	                var7 = true;
	            }

	            if (!par1World.method_1117(par2 + 1, par3, par4) && var6 == 2)
	            {
	                var7 = true;
	            }

	            if (!par1World.method_1117(par2, par3, par4 - 1) && var6 == 3)
	            {
	                var7 = true;
	            }

	            if (!par1World.method_1117(par2, par3, par4 + 1) && var6 == 4)
	            {
	                var7 = true;
	            }

	            if (!par1World.method_1117(par2, par3 - 1, par4) && var6 == 5)
	            {
	                var7 = true;
	            }

	            if (var7)
	            {
	                // method_1017 gets the value read before method_268 sets the block to 0.
	                method_1017(par1World, par2, par3, par4, par1World.method_1115(par2, par3, par4));
	                par1World.method_268(par2, par3, par4, 0);
	            }
	        }
	    }

	    /**
	     * If this block doesn't have a solid bottom or side, set it as dead. Args: world, x, y, z
	     */
	    private boolean method_1044(class_69 par1World, int par2, int par3, int par4)
	    {
	        if (!method_992(par1World, par2, par3, par4))
	        {
	            method_1017(par1World, par2, par3, par4, par1World.method_1115(par2, par3, par4));
	            par1World.method_268(par2, par3, par4, 0);
	            return false;
	        }
	        else
	        {
	            return true;
	        }
	    }

	    @Override
	    public class_343 method_995(class_69 par1World, int par2, int par3, int par4, class_11 par5Vec3, class_11 par6Vec3)
	    {
	        // Only the low three bits choose the box. Values 1–4 lean against a side, and anything
	        // else stands upright and thinner.
	        int var7 = par1World.method_1115(par2, par3, par4) & 7;
	        
	        float radius = 0.15F;

	        if (var7 == 1)
	        {
	            // Example: value 1 gives x 0.0–0.3, y 0.2–0.8 and z 0.35–0.65.
	            method_985(0.0F, 0.2F, 0.5F - radius, radius * 2.0F, 0.8F, 0.5F + radius);
	        }
	        else if (var7 == 2)
	        {
	            method_985(1.0F - radius * 2.0F, 0.2F, 0.5F - radius, 1.0F, 0.8F, 0.5F + radius);
	        }
	        else if (var7 == 3)
	        {
	            method_985(0.5F - radius, 0.2F, 0.0F, 0.5F + radius, 0.8F, radius * 2.0F);
	        }
	        else if (var7 == 4)
	        {
	            method_985(0.5F - radius, 0.2F, 1.0F - radius * 2.0F, 0.5F + radius, 0.8F, 1.0F);
	        }
	        else
	        {
	        	// Upright box: x and z 0.4–0.6, y 0.0–0.6.
	        	radius = 0.1F;
	        	
	            method_985(0.5F - radius, 0.0F, 0.5F - radius, 0.5F + radius, 0.6F, 0.5F + radius);
	        }

	        return super.method_995(par1World, par2, par3, par4, par5Vec3, par6Vec3);
	    }

	    /**
	     * A randomly called display update to be able to add particles or other items for display
	     */
	    public void method_1013(class_69 par1World, int par2, int par3, int par4, Random par5Random)
	    {
	        // Unlike method_995, the value is not masked here, so only exactly 1–4 get the side
	        // offset.
	        int var6 = par1World.method_1115(par2, par3, par4);
	        double var7 = (double)((float)par2 + 0.5F);
	        double var9 = (double)((float)par3 + 0.7F);
	        double var11 = (double)((float)par4 + 0.5F);
	        double var13 = 0.2199999988079071D;
	        // Side particles sit 0.27 toward the support and 0.22 higher. Example: value 1 puts
	        // them at x+0.23, y+0.92, z+0.5. Other values use (0.5, 0.7, 0.5).
	        double var15 = 0.27000001072883606D;

	        if (var6 == 1)
	        {
	            par1World.method_228("smoke", var7 - var15, var9 + var13, var11, 0.0D, 0.0D, 0.0D);
	            par1World.method_228("flame", var7 - var15, var9 + var13, var11, 0.0D, 0.0D, 0.0D);
	        }
	        else if (var6 == 2)
	        {
	            par1World.method_228("smoke", var7 + var15, var9 + var13, var11, 0.0D, 0.0D, 0.0D);
	            par1World.method_228("flame", var7 + var15, var9 + var13, var11, 0.0D, 0.0D, 0.0D);
	        }
	        else if (var6 == 3)
	        {
	            par1World.method_228("smoke", var7, var9 + var13, var11 - var15, 0.0D, 0.0D, 0.0D);
	            par1World.method_228("flame", var7, var9 + var13, var11 - var15, 0.0D, 0.0D, 0.0D);
	        }
	        else if (var6 == 4)
	        {
	            par1World.method_228("smoke", var7, var9 + var13, var11 + var15, 0.0D, 0.0D, 0.0D);
	            par1World.method_228("flame", var7, var9 + var13, var11 + var15, 0.0D, 0.0D, 0.0D);
	        }
	        else
	        {
	            par1World.method_228("smoke", var7, var9, var11, 0.0D, 0.0D, 0.0D);
	            par1World.method_228("flame", var7, var9, var11, 0.0D, 0.0D, 0.0D);
	        }
	    }

	
}
