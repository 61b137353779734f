/*
 * Animates the max-angry demon icon: the constructor copies one 16 by 16 icon into the byte buffer
 * in RGBA order, and each update gives two eye pixels random colours.
 */
package com.zaltaro.ramoja1;

import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

import net.minecraft.class_416;

public class TextureFXDemonFlashingEyes extends class_416 {
    
    public TextureFXDemonFlashingEyes(String sourceFile, int sourceFileIconIndex) {
        super(JBCMod.iconIndexDemonMaxAngry);
        field_1700 = 1;
        
        int[] baseBuf = new int[256];
        try {
            BufferedImage image = ImageIO.read(TextureFXDemonFlashingEyes.class.getResource(sourceFile));
            // Icons sit side by side, so icon n starts at x = n*16; icon 4 reads columns 64 to 79.
            image.getRGB(sourceFileIconIndex*16, 0, 16, 16, baseBuf, 0, 16);
        } catch(IOException ex) {
            throw new RuntimeException(ex);
        }
        
        for(int k = 0; k < 256; k++)
        {
            int i = baseBuf[k];
            int outIndex = k*4;
            // getRGB returns packed ARGB, so alpha is written last to get RGBA order.
            field_1695[outIndex+0] = (byte)(i >> 16);
            field_1695[outIndex+1] = (byte)(i >> 8);
            field_1695[outIndex+2] = (byte)(i >> 0);
            field_1695[outIndex+3] = (byte)(i >> 24);
        }
    }

    @Override
    public void method_1167() {
        // give the eye pixels a random colour each frame
        randomizePixel(276);
        randomizePixel(296);
    }
    
    private void randomizePixel(int i)
    {
        // Only the three colour bytes change; the alpha byte at i+3 is left alone.
        int r = JBCMod.clientRandom.nextInt();
        field_1695[i] = (byte)r;
        field_1695[i+1] = (byte)(r >> 8);
        field_1695[i+2] = (byte)(r >> 16);
    }
}
