/*
 * A shared, mutable static list of class_416 instances, initially empty.
 */
package com.zaltaro.ramoja1.lib;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_416;

public class TextureFXRegistry {
	public static List<class_416> textureFXes = new ArrayList<class_416>();
}
