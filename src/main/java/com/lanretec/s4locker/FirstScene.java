/*
 * Scene holding a single FirstSceneLayer built from the given activity and application context,
 * flagged for auto-release.
 */
package com.lanretec.s4locker;

import android.app.Activity;
import android.content.Context;

import com.wiyun.engine.nodes.Scene;

public class FirstScene extends Scene {

	public FirstScene(Activity ctx, Context appContext) {
		this.addChild(new FirstSceneLayer(ctx, appContext));
		this.autoRelease(true);
	}

	
}
