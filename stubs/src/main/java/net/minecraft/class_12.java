/* Plain stand-in for the game's entity renderer base (class_12). */
package net.minecraft;

import org.lwjgl.opengl.GL11;

public abstract class class_12 {
	public class_146 textureManager;

	protected void method_46(String path) {
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, textureManager.method_500(path));
	}
}
