package org.andengine.engine.camera;

/** Stand-in for AndEngine (see README): a plain engine with no renderer. With nothing drawn, there is no view to place. */
public class Camera {
	public Camera(float pX, float pY, float pWidth, float pHeight) {
	}
}
