/* Plain stand-in for the game's player (class_107). */
package net.minecraft;

public class class_107 extends class_180 {
	public class_107(class_69 world) {
		super(world);
	}

	@Override
	public boolean method_862(class_291 attacker, int amount) {
		return super.method_862(attacker, amount);
	}
}
