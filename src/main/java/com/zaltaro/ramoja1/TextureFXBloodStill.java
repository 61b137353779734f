/*
 * Keeps the inherited class_349 animation for the blood slot but, after each inherited update,
 * swaps the first and third bytes of every four-byte pixel to recolour it.
 */
package com.zaltaro.ramoja1;

import net.minecraft.class_349;

public class TextureFXBloodStill extends class_349 {

    public TextureFXBloodStill() {
        field_1696 = JBCMod.iconIndexBlood;
    }
    
    @Override
    public void method_1167()
    {
        super.method_1167();
        
        // swap the first and third colour bytes of each pixel
        for(int k = 0; k < field_1695.length; k += 4)
        {
            byte temp = field_1695[k];
            field_1695[k] = field_1695[k+2];
            field_1695[k+2] = temp;
        }
    }
}
