/* Plain stand-in for the game's block step sound, a type the mod never names (class_335.field_1426). */
package net.minecraft;

public class StepSound {
}
