/* Stand-in for the 2D engine com.wiyun.engine, which no registry serves: no OpenGL, no drawing. */
package com.wiyun.engine.nodes;

/** The root node that the Director runs. */
public class Scene extends Node {
}
