/* Stand-in for the 2D engine com.wiyun.engine, which no registry serves: no OpenGL, no drawing. */
package com.wiyun.engine.opengl;

import android.graphics.BitmapFactory;

import com.wiyun.engine.nodes.Director;

/** An image resource and its size, read from the drawable. */
public class Texture2D {
	private final int resId;
	private final int width;
	private final int height;

	private Texture2D(int resId) {
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(Director.getInstance().getContext().getResources(), resId,
				bounds);
		this.resId = resId;
		width = bounds.outWidth;
		height = bounds.outHeight;
	}

	public static Texture2D makePNG(int resId) {
		return new Texture2D(resId);
	}

	public static Texture2D makeJPG(int resId) {
		return new Texture2D(resId);
	}

	public int getResId() {
		return resId;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
