/* Plain stand-in for the game's crafting-recipe manager (class_117): keeps shaped recipes; adds the chest's itself. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_117 {
	public final List<class_143> results = new ArrayList<class_143>();
	public final List<Object[]> patterns = new ArrayList<Object[]>();

	public class_117() {
		method_377(new class_143(class_335.field_1402), "###", "# #", "###", '#', class_335.field_1339);
	}

	public void method_377(class_143 result, Object... pattern) {
		results.add(result);
		patterns.add(pattern);
	}
}
