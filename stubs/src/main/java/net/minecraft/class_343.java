/* Plain stand-in for the game's ray-trace hit (class_343); the mod uses none of its members. */
package net.minecraft;

public class class_343 {
}
