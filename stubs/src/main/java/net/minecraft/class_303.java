/* Plain stand-in for the game's minecart renderer (class_303): draws the cart's body inside a pushed matrix. */
package net.minecraft;

import org.lwjgl.opengl.GL11;

public class class_303 extends class_12 {
	public void renderEntity(class_394 cart, double x, double y, double z, float yaw, float partialTick) {
		GL11.glPushMatrix();
		GL11.glTranslated(x, y, z);
		GL11.glRotatef(180.0F - yaw, 0.0F, 1.0F, 0.0F);
		method_46("/terrain.png");
		GL11.glPopMatrix();
	}
}
