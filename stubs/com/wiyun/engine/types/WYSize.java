/* Stand-in for the 2D engine com.wiyun.engine, which no registry serves: no OpenGL, no drawing. */
package com.wiyun.engine.types;

public class WYSize {
	public final float width;
	public final float height;

	public WYSize(float width, float height) {
		this.width = width;
		this.height = height;
	}
}
