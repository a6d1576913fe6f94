package org.andengine.engine.options.resolutionpolicy;

/** Stand-in for AndEngine (see README): a plain engine with no renderer. With no surface, there is nothing to fit. */
public class RatioResolutionPolicy {
	public RatioResolutionPolicy(float pCameraWidth, float pCameraHeight) {
	}
}
