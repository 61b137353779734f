/*
 * Queues 16×16 icon uploads and performs them later through OpenGL. installTexture only stores a
 * task, and installPendingTexturesNow records the texture manager and then runs every queued task,
 * newest first, on the calling thread. Each task reads the 16×16 cell at x = resourceIconIndex *
 * 16, y = 0 from a classpath image. It converts the pixels to RGBA in the shared direct buffer and
 * writes them into cell iconIndex of a 16-column grid in the texture that method_500 returns.
 */
package com.zaltaro.ramoja1.lib;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import net.minecraft.class_146;

import org.lwjgl.opengl.GL11;

public class IconInstaller {
	private static ArrayList<Runnable> pendingTextureInstalls = new ArrayList<Runnable>();
    private static class_146 theTextureManager;
	public static void installPendingTexturesNow(class_146 textureManager) {
		IconInstaller.theTextureManager = textureManager;
		// Each task is removed before it runs, so a task that throws is dropped while the others
		// stay queued for the next call. theTextureManager is assigned first because the tasks
		// read it.
		while (!pendingTextureInstalls.isEmpty())
			pendingTextureInstalls.remove(pendingTextureInstalls.size() - 1).run();
	}

	private static final int TEX_SIZE = 16;

	private static IntBuffer buf = ByteBuffer.allocateDirect(TEX_SIZE * TEX_SIZE * 4).order(ByteOrder.BIG_ENDIAN).asIntBuffer();
	private static int[] rgbBuf = new int[TEX_SIZE * TEX_SIZE];

	public static void installTexture(final String textureFile, final int iconIndex, final String resourcePath, final int resourceIconIndex) {
		pendingTextureInstalls.add(new Runnable() {

			@Override
			public void run() {
				try {
					BufferedImage image = ImageIO.read(IconInstaller.class.getResource(resourcePath));

					synchronized (buf) { // Multiple threads calling would overwrite buf
						image.getRGB(resourceIconIndex * TEX_SIZE, 0, TEX_SIZE, TEX_SIZE, rgbBuf, 0, TEX_SIZE);

						for (int k = 0; k < rgbBuf.length; k++)
							rgbBuf[k] = ((rgbBuf[k] >> 24) & 0xFF) | ((rgbBuf[k] << 8) & ~0xFF); // ARGB -> RGBA: move alpha from MSB to LSB
						buf.clear();
						buf.put(rgbBuf);
						buf.flip();

						GL11.glBindTexture(GL11.GL_TEXTURE_2D, theTextureManager.method_500(textureFile));
						// Example: iconIndex 37 lands at pixel x = 5 * 16 = 80, y = 2 * 16 = 32.
						GL11.glTexSubImage2D(GL11.GL_TEXTURE_2D, 0, iconIndex % 16 * TEX_SIZE, iconIndex / 16 * TEX_SIZE, TEX_SIZE, TEX_SIZE, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, buf);
					}
				} catch (IOException e) {
					throw new RuntimeException(e);
				}
			}
		});
	}
}
