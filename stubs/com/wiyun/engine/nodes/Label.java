/* Stand-in for the 2D engine com.wiyun.engine, which no registry serves: no OpenGL, no drawing. */
package com.wiyun.engine.nodes;

import com.wiyun.engine.types.WYColor3B;

/** A node showing a line of text. */
public class Label extends Node {
	private String text;
	private float fontSize;
	private WYColor3B color;

	private Label(String text) {
		this.text = text;
	}

	public static Label make(String text) {
		return new Label(text);
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public void setFontSize(float fontSize) {
		this.fontSize = fontSize;
	}

	public void setColor(WYColor3B color) {
		this.color = color;
	}
}
