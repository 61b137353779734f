/*
 * Plain stand-in for the game's texture manager (class_146): real 256x256 GL textures made once per path, and
 * the animated textures it uploads on each update.
 */
package net.minecraft;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class class_146 {
	private final Map<String, Integer> textures = new HashMap<String, Integer>();
	private final List<class_416> animations = new ArrayList<class_416>();
	private final ByteBuffer upload = BufferUtils.createByteBuffer(1024);

	public int method_500(String path) {
		Integer id = textures.get(path);
		if (id == null) {
			// A new path gets a blank 256x256 texture here, where the game's texture manager loads
			// the image found at that path.
			id = GL11.glGenTextures();
			GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
			GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, 256, 256, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, BufferUtils.createByteBuffer(256 * 256 * 4));
			GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
			textures.put(path, id);
		}
		return id;
	}

	public void method_503(class_416 fx) {
		animations.add(fx);
	}

	public void method_495() {
		for (class_416 fx : animations) {
			fx.method_1167();
			upload.clear();
			upload.put(fx.field_1695, 0, 1024).flip();
			GL11.glBindTexture(GL11.GL_TEXTURE_2D, method_500(fx.field_1700 == 1 ? "/gui/items.png" : "/terrain.png"));
			GL11.glTexSubImage2D(GL11.GL_TEXTURE_2D, 0, fx.field_1696 % 16 * 16, fx.field_1696 / 16 * 16, 16, 16, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, upload);
		}
	}
}
