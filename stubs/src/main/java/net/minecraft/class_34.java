/* Plain stand-in for the game's resource-download thread (class_34). */
package net.minecraft;

import net.minecraft.client.Minecraft;

public class class_34 extends Thread {
	private Minecraft field_87;

	public class_34(Minecraft game) {
		field_87 = game;
		setDaemon(true);
	}

	@Override
	public void run() {
		System.out.println("Downloading resources for " + field_87);
	}
}
