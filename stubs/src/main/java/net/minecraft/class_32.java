/* Plain stand-in for the game's mob-spawner tile entity (class_32): spawns one mob a tick while a player is near. */
package net.minecraft;

public class class_32 extends class_232 {
	public String field_82 = "Pig";

	public boolean canRun() {
		return !field_941.method_227(class_107.class, class_61.method_176(field_942 - 16, field_943 - 16, field_944 - 16, field_942 + 17, field_943 + 17, field_944 + 17)).isEmpty();
	}

	@Override
	public void method_729() {
		// Spawns one mob each tick with no delay, while the game's spawner waits a random delay
		// between batches.
		if (!canRun())
			return;
		class_180 mob;
		if ("Zombie".equals(field_82)) mob = new class_339(field_941);
		else if ("Creeper".equals(field_82)) mob = new class_98(field_941);
		else if ("Skeleton".equals(field_82)) mob = new class_25(field_941);
		else if ("Spider".equals(field_82)) mob = new class_90(field_941);
		else if ("Cow".equals(field_82)) mob = new class_359(field_941);
		else if ("Pig".equals(field_82)) mob = new class_14(field_941);
		else if ("Sheep".equals(field_82)) mob = new class_43(field_941);
		else mob = new class_363(field_941);
		mob.method_873(field_942 + 0.5, field_943 + 1, field_944 + 0.5, 0, 0);
		field_941.method_231(mob);
	}
}
