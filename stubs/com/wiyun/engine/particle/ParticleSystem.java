/* Stand-in for the 2D engine com.wiyun.engine, which no registry serves: no OpenGL, no drawing. */
package com.wiyun.engine.particle;

import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.opengl.Texture2D;

/** An emitter of up to totalParticles particles of one texture, at a rate per second. */
public class ParticleSystem extends Node {
	private final int totalParticles;
	private Texture2D texture;
	private float emissionRate;

	protected ParticleSystem(int totalParticles) {
		this.totalParticles = totalParticles;
	}

	public int getTotalParticles() {
		return totalParticles;
	}

	public void setTexture(Texture2D texture) {
		this.texture = texture;
	}

	public Texture2D getTexture() {
		return texture;
	}

	public void setEmissionRate(float emissionRate) {
		this.emissionRate = emissionRate;
	}

	public float getEmissionRate() {
		return emissionRate;
	}
}
