/*
 * Plain stand-in for the game's world (class_69): it keeps blocks with metadata, tile entities and entities in
 * maps, tells blocks when they are added, removed or their neighbours change, and prints sounds and particles.
 * It has no chunks; heights 0-127 are loaded.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class class_69 implements class_377 {
	/** The colliding-entity list that method_257 fills and returns. */
	public List<class_291> field_212 = new ArrayList<class_291>();
	public long field_215;
	public int field_224 = 1;
	public Random field_226 = new Random();
	public boolean field_237;
	public final List<class_291> entities = new ArrayList<class_291>();
	private final Map<Long, int[]> blocks = new HashMap<Long, int[]>();
	private final Map<Long, class_232> tileEntities = new HashMap<Long, class_232>();

	private static long key(int x, int y, int z) {
		return ((long) x & 0xFFFFFF) << 40 | ((long) z & 0xFFFFFF) << 16 | (y & 0xFFFF);
	}

	public int method_1112(int x, int y, int z) {
		int[] b = blocks.get(key(x, y, z));
		return b == null ? 0 : b[0];
	}

	public int method_1115(int x, int y, int z) {
		int[] b = blocks.get(key(x, y, z));
		return b == null ? 0 : b[1];
	}

	public class_232 method_1113(int x, int y, int z) {
		return tileEntities.get(key(x, y, z));
	}

	public void setTileEntity(int x, int y, int z, class_232 te) {
		te.field_941 = this;
		te.field_942 = x;
		te.field_943 = y;
		te.field_944 = z;
		tileEntities.put(key(x, y, z), te);
	}

	public void removeTileEntity(int x, int y, int z) {
		tileEntities.remove(key(x, y, z));
	}

	public class_177 method_1116(int x, int y, int z) {
		int id = method_1112(x, y, z);
		return id == 0 ? class_177.field_738 : class_335.field_1431[id].material;
	}

	public boolean method_1117(int x, int y, int z) {
		int id = method_1112(x, y, z);
		return id != 0 && class_335.field_1431[id].method_1007();
	}

	public boolean method_267(int x, int y, int z) {
		return y >= 0 && y < 128;
	}

	public boolean method_268(int x, int y, int z, int id) {
		return method_246(x, y, z, id, 0);
	}

	public boolean method_246(int x, int y, int z, int id, int meta) {
		int old = method_1112(x, y, z);
		if (id == 0)
			blocks.remove(key(x, y, z));
		else
			blocks.put(key(x, y, z), new int[] { id, meta });
		if (old != 0)
			class_335.field_1431[old].method_1010(this, x, y, z);
		if (id != 0)
			class_335.field_1431[id].method_1031(this, x, y, z);
		notifyNeighbours(x, y, z, id);
		// Always true here, while the game's world gives false for a height outside 0-127, which
		// this stub stores like any other position.
		return true;
	}

	public void method_245(int x, int y, int z, int meta) {
		int[] b = blocks.get(key(x, y, z));
		if (b == null)
			return;
		b[1] = meta;
		notifyNeighbours(x, y, z, b[0]);
	}

	private void notifyNeighbours(int x, int y, int z, int id) {
		int[][] sides = { { -1, 0, 0 }, { 1, 0, 0 }, { 0, -1, 0 }, { 0, 1, 0 }, { 0, 0, -1 }, { 0, 0, 1 } };
		for (int[] d : sides) {
			int n = method_1112(x + d[0], y + d[1], z + d[2]);
			if (n != 0)
				class_335.field_1431[n].method_993(this, x + d[0], y + d[1], z + d[2], id);
		}
	}

	public void method_200(double x, double y, double z, String sound, float volume, float pitch) {
		System.out.println("sound " + sound + " at " + x + " " + y + " " + z);
	}

	public void method_228(String particle, double x, double y, double z, double vx, double vy, double vz) {
		System.out.println("particle " + particle + " at " + x + " " + y + " " + z);
	}

	public void method_211(long time) {
		field_215 = time;
	}

	public boolean method_231(class_291 entity) {
		entity.field_1158 = this;
		entities.add(entity);
		// Always true here, while the game's world refuses an entity whose chunk is not loaded.
		return true;
	}

	/** An explosion: prints itself and breaks the blocks within the power's reach, bedrock aside. */
	public void method_233(class_291 source, double x, double y, double z, float power) {
		System.out.println("explosion at " + x + " " + y + " " + z);
		// Here every non-bedrock block within a sphere of radius power breaks and drops nothing,
		// and no entity is hurt, while the game's explosion casts rays of random strength, so its
		// damage is uneven and broken blocks can drop items.
		int r = (int) power;
		for (int dx = -r; dx <= r; dx++)
			for (int dy = -r; dy <= r; dy++)
				for (int dz = -r; dz <= r; dz++) {
					int bx = class_136.method_438(x) + dx, by = class_136.method_438(y) + dy, bz = class_136.method_438(z) + dz;
					int id = method_1112(bx, by, bz);
					if (id != 0 && id != class_335.field_1329.field_1409 && dx * dx + dy * dy + dz * dz <= power * power)
						method_268(bx, by, bz, 0);
				}
	}

	/** The living entities of a class inside a box. */
	@SuppressWarnings("unchecked")
	public <T> List<T> method_227(Class<? super T> cls, class_61 box) {
		List<T> found = new ArrayList<T>();
		for (class_291 e : entities)
			if (cls.isInstance(e) && e.method_843() && e.getBox().intersects(box))
				found.add((T) e);
		return found;
	}

	/** The other entities inside a box, in field_212. */
	public List method_257(class_291 except, class_61 box) {
		field_212.clear();
		for (class_291 e : entities)
			if (e != except && e.method_843() && e.getBox().intersects(box))
				field_212.add(e);
		return field_212;
	}
}
