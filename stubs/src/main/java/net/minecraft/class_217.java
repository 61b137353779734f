/* Plain stand-in for the game's tessellator (class_217): collects textured quad vertices, shifted by its translation, and draws them with GL. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class class_217 {
	public static final class_217 field_885 = new class_217();

	/** The vertices of the current or last draw: x, y, z, u, v. */
	public final List<double[]> vertices = new ArrayList<double[]>();
	private double dx, dy, dz;

	public void method_692() {
		vertices.clear();
	}

	public void method_694(float nx, float ny, float nz) {
		GL11.glNormal3f(nx, ny, nz);
	}

	public void method_686(double x, double y, double z, double u, double v) {
		vertices.add(new double[] { x + dx, y + dy, z + dz, u, v });
	}

	public int method_683() {
		GL11.glBegin(GL11.GL_QUADS);
		for (double[] v : vertices) {
			GL11.glTexCoord2d(v[3], v[4]);
			GL11.glVertex3d(v[0], v[1], v[2]);
		}
		GL11.glEnd();
		return vertices.size();
	}

	public void method_697(float x, float y, float z) {
		dx += x;
		dy += y;
		dz += z;
	}
}
