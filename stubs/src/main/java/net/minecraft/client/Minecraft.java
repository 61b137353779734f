/*
 * Plain stand-in for the game client: a cheap constructor; method_1072 (start-up) opens a hidden GLFW window
 * with a current GL context, makes the texture manager and starts the resource download; run() starts up,
 * draws frames (at least three) until the resource download has ended and returns; main starts the game.
 */
package net.minecraft.client;

import java.io.File;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL;

import net.minecraft.class_146;
import net.minecraft.class_34;

public class Minecraft implements Runnable {
	public class_146 field_1563;
	public ChatHud field_1570 = new ChatHud();
	private Thread resourceThread;

	public static void main(String[] args) {
		new Minecraft().run();
	}

	/** The game folder ".name" under the user's home. */
	public static File method_1081(String name) {
		return new File(System.getProperty("user.home"), "." + name);
	}

	/** Installs a resource file, such as a sound. */
	public void method_1083(String path, File file) {
		System.out.println("Installed resource " + path + " from " + file.getPath());
	}

	public void method_1072() {
		if (!GLFW.glfwInit())
			throw new IllegalStateException("GLFW could not start");
		GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_FALSE);
		long window = GLFW.glfwCreateWindow(320, 240, "Minecraft", 0, 0);
		if (window == 0)
			throw new IllegalStateException("no window");
		GLFW.glfwMakeContextCurrent(window);
		GL.createCapabilities();
		field_1563 = new class_146();
		resourceThread = new class_34(this);
		resourceThread.start();
	}

	@Override
	public void run() {
		method_1072();
		for (int frame = 0; frame < 3 || resourceThread.isAlive(); frame++)
			field_1563.method_495();
		System.out.println("Game loop ended");
	}
}
