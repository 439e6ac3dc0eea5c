/* Stand-in for the 2D engine com.wiyun.engine, which no registry serves: no OpenGL, no drawing. */
package com.wiyun.engine.nodes;

import android.view.MotionEvent;

/** A node that takes the host view's touches while touch-enabled. */
public class Layer extends Node {
	private boolean touchEnabled;

	public void setTouchEnabled(boolean enabled) {
		touchEnabled = enabled;
	}

	public boolean isTouchEnabled() {
		return touchEnabled;
	}

	public boolean wyTouchesBegan(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesMoved(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesEnded(MotionEvent event) {
		return false;
	}

	public boolean onDown(MotionEvent event) {
		return false;
	}

	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return false;
	}
}
