/* Plain stand-in for the game's natural mob spawner (class_27): tries to spawn zombies, each only where it may. */
package net.minecraft;

public class class_27 {
	/** Tries count spawns and returns how many mobs were spawned. */
	public int method_67(class_69 w, int count, class_385 unused) {
		int spawned = 0;
		for (int i = 0; i < count; i++) {
			class_180 mob = new class_339(w);
			mob.method_873(i + 0.5, 64, 0.5, 0, 0);
			if (mob.method_612()) {
				w.method_231(mob);
				spawned++;
			}
		}
		return spawned;
	}
}
