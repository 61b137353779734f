/* Plain stand-in for the game's chat display, a type the mod never names (Minecraft.field_1570): prints each line. */
package net.minecraft.client;

public class ChatHud {
	public void method_978(String line) {
		System.out.println("[chat] " + line);
	}
}
