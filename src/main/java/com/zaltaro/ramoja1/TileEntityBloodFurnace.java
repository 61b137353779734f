/*
 * A distinct class_288 subtype that JBCMod registers under its own id.
 */
package com.zaltaro.ramoja1;

import net.minecraft.class_288;

public class TileEntityBloodFurnace extends class_288 {}
