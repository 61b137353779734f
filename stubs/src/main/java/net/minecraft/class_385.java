/* Plain stand-in for the game's spawn-check argument of class_27.method_67 (class_385); the mod uses none of its members. */
package net.minecraft;

public class class_385 {
}
