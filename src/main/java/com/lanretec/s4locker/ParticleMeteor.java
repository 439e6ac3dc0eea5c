package com.lanretec.s4locker;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;

/**
 * The meteor trail: FirstSceneLayer.particleCount particles with the texture
 * FirstSceneLayer.particleImage chosen by pref_emitter.
 */
public class ParticleMeteor extends ParticleSystem {

	protected ParticleMeteor() {
		super(FirstSceneLayer.particleCount);
		setTexture(Texture2D.makePNG(FirstSceneLayer.particleImage));
	}

	public static ParticleMeteor make() {
		return new ParticleMeteor();
	}
}
