/* Plain stand-in for the game's 3D vector (class_11); the mod uses none of its members. */
package net.minecraft;

public class class_11 {
}
