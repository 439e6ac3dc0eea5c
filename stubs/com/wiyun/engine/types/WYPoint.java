/* Stand-in for the 2D engine com.wiyun.engine, which no registry serves: no OpenGL, no drawing. */
package com.wiyun.engine.types;

public class WYPoint {
	public float x;
	public float y;

	public static WYPoint make(float x, float y) {
		WYPoint point = new WYPoint();
		point.x = x;
		point.y = y;
		return point;
	}

	public static WYPoint makeZero() {
		return new WYPoint();
	}
}
