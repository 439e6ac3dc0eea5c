/* Stand-in for the 2D engine com.wiyun.engine, which no registry serves: no OpenGL, no drawing. */
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;

/** A node showing a texture, as large as the texture. */
public class Sprite extends Node {
	private final Texture2D texture;

	private Sprite(Texture2D texture) {
		this.texture = texture;
	}

	public static Sprite make(Texture2D texture) {
		return new Sprite(texture);
	}

	public Texture2D getTexture() {
		return texture;
	}

	@Override
	public float getWidth() {
		return texture.getWidth();
	}

	@Override
	public float getHeight() {
		return texture.getHeight();
	}
}
