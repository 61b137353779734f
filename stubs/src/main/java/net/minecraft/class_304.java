/* Plain stand-in for the game's furnace block (class_304): its tile entity is a class_288. */
package net.minecraft;

public class class_304 extends class_276 {
	protected class_304(int id, boolean lit) {
		super(id, class_177.field_734);
		field_1408 = lit ? 61 : 44;
	}

	@Override
	protected class_232 method_825() {
		return new class_288();
	}
}
