package org.andengine.engine.options;

/** Stand-in for AndEngine (see README): a plain engine with no renderer. */
public enum ScreenOrientation {
	PORTRAIT_FIXED
}
