/* Plain stand-in for the game's inventory interface (class_183). */
package net.minecraft;

public interface class_183 {
	int method_635();
	class_143 method_636(int slot);
	void method_634(int slot, class_143 stack);
	void method_639();
}
