/*
 * Every 50th call to method_729, reads the block in the direction given by its metadata and, if
 * that block's tile entity is a class_153, offers the stacks of nearby class_118 entities to it
 * through a ChestItemReceiver. The delay counter and originalDemonDamageValue are written to and
 * read from the tag with the inherited data.
 */
package com.zaltaro.ramoja1;

import com.zaltaro.ramoja1.item_mover.ChestItemReceiver;

import net.minecraft.class_118;
import net.minecraft.class_153;
import net.minecraft.class_215;
import net.minecraft.class_232;
import net.minecraft.class_61;

public class TileEntityDemonTorch extends class_232 {

    public int delay = 0;
    /**
     * Stays -1 until loaded from a tag; this class only saves and loads it.
     */
    public int originalDemonDamageValue = -1;
    
    @Override
    public void method_730(class_215 tag)
    {
        tag.method_661("delay", delay);
        tag.method_661("demonDamage", originalDemonDamageValue);
        super.method_730(tag);
    }
    
    @Override
    public void method_727(class_215 tag)
    {
        delay = tag.method_672("delay");
        originalDemonDamageValue = tag.method_672("demonDamage");
        super.method_727(tag);
    }
    
    @Override
    public void method_729()
    {
        if(delay <= 0)
        {
            // The decrement at the end runs in this same call, so the next attempt comes 50 calls
            // later.
            delay = 50;
            
            int meta = field_941.method_1115(field_942, field_943, field_944);
            int targetX = field_942, targetY = field_943, targetZ = field_944;
            // Metadata 1 to 5 pick the four horizontal neighbours and the block below; any other
            // value stops here.
            switch(meta)
            {
            case 1: targetX--; break;
            case 2: targetX++; break;
            case 3: targetZ--; break;
            case 4: targetZ++; break;
            case 5: targetY--; break;
            // Returning here skips the final decrement, so after a failed attempt the next one
            // comes 51 calls later.
            default: return;
            }
            
            if(!field_941.method_267(targetX, targetY, targetZ))
                return;
            
            class_232 te = field_941.method_1113(targetX, targetY, targetZ);
            
            if(te instanceof class_153)
            {
                ChestItemReceiver receiver = null;
                
                final int RANGE = 4;
                
                // The box runs from 4 below to 5 above the torch's coordinates on each axis, nine
                // blocks wide and centred on the torch block.
                for (class_118 ent : field_941.method_227(class_118.class, class_61.method_183(field_942-RANGE, field_943-RANGE, field_944-RANGE, field_942+1+RANGE, field_943+1+RANGE, field_944+1+RANGE)))
                {
                    if(!ent.method_843())
                        continue;
                    // The receiver is created only once a qualifying entity turns up, and it is
                    // then reused for the rest of the loop.
                    if(receiver == null)
                        receiver = new ChestItemReceiver((class_153)te);
                    int numUsed = receiver.offerItems(ent.field_444);
                    // Only the accepted count is removed, and method_845 is called once the stack
                    // reaches zero or less.
                    ent.field_444.field_595 -= numUsed;
                    if(ent.field_444.field_595 <= 0)
                        ent.method_845();
                }
            }
        }
        
        delay--;
    }
}
