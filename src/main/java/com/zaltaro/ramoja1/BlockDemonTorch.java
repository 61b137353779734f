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
    	public class_61 method_1027(class_69 world, int x, int y, int z)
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
	    public boolean method_992(class_69 world, int x, int y, int z)
	    {
	        // Any one of the four side neighbours or the block below is enough. The block above is
	        // never checked.
	        if (world.method_1117(x - 1, y, z))
	        {
	            return true;
	        }
	        else if (world.method_1117(x + 1, y, z))
	        {
	            return true;
	        }
	        else if (world.method_1117(x, y, z - 1))
	        {
	            return true;
	        }
	        else if (world.method_1117(x, y, z + 1))
	        {
	            return true;
	        }
	        else
	        {
	            return world.method_1117(x, y - 1, z);
	        }
	    }

	    /**
	     * Called when the block is placed against the given side. Args: world, x, y, z, side
	     */
	    public void method_1028(class_69 world, int x, int y, int z, int side)
	    {
	        // Starts from the current value, so if the clicked side's support fails the check, the
	        // value is written back unchanged.
	        int meta = world.method_1115(x, y, z);

	        // Each clicked side maps to the neighbour behind it: side 2 checks z+1 and stores 4,
	        // and side 5 checks x-1 and stores 1.
	        if (side == 1 && world.method_1117(x, y - 1, z))
	        {
	            meta = 5;
	        }

	        if (side == 2 && world.method_1117(x, y, z + 1))
	        {
	            meta = 4;
	        }

	        if (side == 3 && world.method_1117(x, y, z - 1))
	        {
	            meta = 3;
	        }

	        if (side == 4 && world.method_1117(x + 1, y, z))
	        {
	            meta = 2;
	        }

	        if (side == 5 && world.method_1117(x - 1, y, z))
	        {
	            meta = 1;
	        }

	        world.method_245(x, y, z, meta);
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
	    public void method_1031(class_69 world, int x, int y, int z)
	    {
	        // The order sets priority when several supports exist: x-1 wins over x+1, and below is
	        // used only if no side neighbour qualifies. With no support the value is left as is.
	        if (world.method_1117(x - 1, y, z))
	        {
	            world.method_245(x, y, z, 1);
	        }
	        else if (world.method_1117(x + 1, y, z))
	        {
	            world.method_245(x, y, z, 2);
	        }
	        else if (world.method_1117(x, y, z - 1))
	        {
	            world.method_245(x, y, z, 3);
	        }
	        else if (world.method_1117(x, y, z + 1))
	        {
	            world.method_245(x, y, z, 4);
	        }
	        else if (world.method_1117(x, y - 1, z))
	        {
	            world.method_245(x, y, z, 5);
	        }
	        
	        // This may remove the block, but super.method_1031 still runs afterwards.
	        method_1044(world, x, y, z);
	        
	        super.method_1031(world, x, y, z);
	    }

	    /**
	     * Lets the block know when one of its neighbor changes. Doesn't know which neighbor changed (coordinates passed are
	     * their own) Args: x, y, z, neighbor blockID
	     */
	    public void method_993(class_69 world, int x, int y, int z, int neighborBlockId)
	    {
	        // Skipped when method_1044 has already removed the block, so the removal never runs
	        // twice.
	        if (method_1044(world, x, y, z))
	        {
	            int meta = world.method_1115(x, y, z);
	            boolean shouldDrop = false;

	            // A check only counts for the neighbour the stored value names. Losing any other
	            // neighbour keeps the torch.
	            if (!world.method_1117(x - 1, y, z) && meta == 1)
	            {
	                shouldDrop = true;
	            }

	            if (!world.method_1117(x + 1, y, z) && meta == 2)
	            {
	                shouldDrop = true;
	            }

	            if (!world.method_1117(x, y, z - 1) && meta == 3)
	            {
	                shouldDrop = true;
	            }

	            if (!world.method_1117(x, y, z + 1) && meta == 4)
	            {
	                shouldDrop = true;
	            }

	            if (!world.method_1117(x, y - 1, z) && meta == 5)
	            {
	                shouldDrop = true;
	            }

	            if (shouldDrop)
	            {
	                // method_1017 gets the value read before method_268 sets the block to 0.
	                method_1017(world, x, y, z, world.method_1115(x, y, z));
	                world.method_268(x, y, z, 0);
	            }
	        }
	    }

	    /**
	     * If this block doesn't have a solid bottom or side, set it as dead. Args: world, x, y, z
	     */
	    private boolean method_1044(class_69 world, int x, int y, int z)
	    {
	        if (!method_992(world, x, y, z))
	        {
	            method_1017(world, x, y, z, world.method_1115(x, y, z));
	            world.method_268(x, y, z, 0);
	            return false;
	        }
	        else
	        {
	            return true;
	        }
	    }

	    @Override
	    public class_343 method_995(class_69 world, int x, int y, int z, class_11 start, class_11 end)
	    {
	        // Only the low three bits choose the box. Values 1–4 lean against a side, and anything
	        // else stands upright and thinner.
	        int meta = world.method_1115(x, y, z) & 7;
	        
	        float radius = 0.15F;

	        if (meta == 1)
	        {
	            // Example: value 1 gives x 0.0–0.3, y 0.2–0.8 and z 0.35–0.65.
	            method_985(0.0F, 0.2F, 0.5F - radius, radius * 2.0F, 0.8F, 0.5F + radius);
	        }
	        else if (meta == 2)
	        {
	            method_985(1.0F - radius * 2.0F, 0.2F, 0.5F - radius, 1.0F, 0.8F, 0.5F + radius);
	        }
	        else if (meta == 3)
	        {
	            method_985(0.5F - radius, 0.2F, 0.0F, 0.5F + radius, 0.8F, radius * 2.0F);
	        }
	        else if (meta == 4)
	        {
	            method_985(0.5F - radius, 0.2F, 1.0F - radius * 2.0F, 0.5F + radius, 0.8F, 1.0F);
	        }
	        else
	        {
	        	// Upright box: x and z 0.4–0.6, y 0.0–0.6.
	        	radius = 0.1F;
	        	
	            method_985(0.5F - radius, 0.0F, 0.5F - radius, 0.5F + radius, 0.6F, 0.5F + radius);
	        }

	        return super.method_995(world, x, y, z, start, end);
	    }

	    /**
	     * A randomly called display update to be able to add particles or other items for display
	     */
	    public void method_1013(class_69 world, int x, int y, int z, Random random)
	    {
	        // Unlike method_995, the value is not masked here, so only exactly 1–4 get the side
	        // offset.
	        int meta = world.method_1115(x, y, z);
	        double particleX = x + 0.5F;
	        double particleY = y + 0.7F;
	        double particleZ = z + 0.5F;
	        double sideRaise = 0.22F;
	        // Side particles sit 0.27 toward the support and 0.22 higher. Example: value 1 puts
	        // them at x+0.23, y+0.92, z+0.5. Other values use (0.5, 0.7, 0.5).
	        double sideOffset = 0.27F;

	        if (meta == 1)
	        {
	            world.method_228("smoke", particleX - sideOffset, particleY + sideRaise, particleZ, 0.0D, 0.0D, 0.0D);
	            world.method_228("flame", particleX - sideOffset, particleY + sideRaise, particleZ, 0.0D, 0.0D, 0.0D);
	        }
	        else if (meta == 2)
	        {
	            world.method_228("smoke", particleX + sideOffset, particleY + sideRaise, particleZ, 0.0D, 0.0D, 0.0D);
	            world.method_228("flame", particleX + sideOffset, particleY + sideRaise, particleZ, 0.0D, 0.0D, 0.0D);
	        }
	        else if (meta == 3)
	        {
	            world.method_228("smoke", particleX, particleY + sideRaise, particleZ - sideOffset, 0.0D, 0.0D, 0.0D);
	            world.method_228("flame", particleX, particleY + sideRaise, particleZ - sideOffset, 0.0D, 0.0D, 0.0D);
	        }
	        else if (meta == 4)
	        {
	            world.method_228("smoke", particleX, particleY + sideRaise, particleZ + sideOffset, 0.0D, 0.0D, 0.0D);
	            world.method_228("flame", particleX, particleY + sideRaise, particleZ + sideOffset, 0.0D, 0.0D, 0.0D);
	        }
	        else
	        {
	            world.method_228("smoke", particleX, particleY, particleZ, 0.0D, 0.0D, 0.0D);
	            world.method_228("flame", particleX, particleY, particleZ, 0.0D, 0.0D, 0.0D);
	        }
	    }

	
}
