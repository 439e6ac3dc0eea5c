/* Stand-in for the 2D engine com.wiyun.engine, which no registry serves: no OpenGL, no drawing. */
package com.wiyun.engine.nodes;

import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;
import java.util.List;

/** A node of the scene tree with its position, anchor, scale, z order, visibility and alpha. */
public class Node {
	final List<Node> children = new ArrayList<Node>();
	private float x, y, scaleX = 1, scaleY = 1, anchorX = 0.5f, anchorY = 0.5f;
	private int zOrder, alpha = 255;
	private boolean visible = true;

	public void addChild(Node child) {
		children.add(child);
	}

	public List<Node> getChildren() {
		return children;
	}

	/** Memory is the JVM's here: nothing to release. */
	public Node autoRelease() {
		return this;
	}

	public Node autoRelease(boolean auto) {
		return this;
	}

	public void setZOrder(int zOrder) {
		this.zOrder = zOrder;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setPosition(WYPoint point) {
		setPosition(point.x, point.y);
	}

	public float getPositionX() {
		return x;
	}

	public float getPositionY() {
		return y;
	}

	public void setAnchor(float x, float y) {
		anchorX = x;
		anchorY = y;
	}

	public void setScale(float scaleX, float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setAlpha(int alpha) {
		this.alpha = alpha;
	}

	public int getAlpha() {
		return alpha;
	}

	public float getWidth() {
		return 0;
	}

	public float getHeight() {
		return 0;
	}

	/** Whether the point, in GL coordinates, lies within the node's scaled bounds. */
	public boolean hitTest(float px, float py) {
		float w = getWidth() * scaleX;
		float h = getHeight() * scaleY;
		float left = x - anchorX * w;
		float bottom = y - anchorY * h;
		return px >= left && px < left + w && py >= bottom && py < bottom + h;
	}

	/** Calls the selector once a frame while the Director runs. */
	public void schedule(TargetSelector selector) {
		Director.getInstance().schedule(selector);
	}
}
