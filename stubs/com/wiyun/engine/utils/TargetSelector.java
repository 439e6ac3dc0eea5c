/* Stand-in for the 2D engine com.wiyun.engine, which no registry serves: no OpenGL, no drawing. */
package com.wiyun.engine.utils;

/** A public method of a target, called by name with the given arguments. */
public class TargetSelector {
	private final Object target;
	private final String selector;
	private final Object[] arguments;

	public TargetSelector(Object target, String selector, Object[] arguments) {
		this.target = target;
		this.selector = selector;
		this.arguments = arguments;
	}

	public void invoke() {
		try {
			target.getClass().getMethod(selector).invoke(target, arguments);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
