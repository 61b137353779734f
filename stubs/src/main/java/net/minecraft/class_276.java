/* Plain stand-in for the game's block with a tile entity (class_276): it makes the tile when added and drops it when removed. */
package net.minecraft;

public abstract class class_276 extends class_335 {
	protected class_276(int id, class_177 material) {
		super(id, 0, material);
	}

	protected abstract class_232 method_825();

	@Override
	public void method_1031(class_69 w, int x, int y, int z) {
		w.setTileEntity(x, y, z, method_825());
	}

	@Override
	public void method_1010(class_69 w, int x, int y, int z) {
		w.removeTileEntity(x, y, z);
	}
}
