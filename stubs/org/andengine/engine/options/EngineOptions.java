package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

/** Stand-in for AndEngine (see README): a plain engine with no renderer. With no renderer, no option is read. */
public class EngineOptions {
	private final RenderOptions mRenderOptions = new RenderOptions();

	public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation,
			RatioResolutionPolicy pResolutionPolicy, Camera pCamera) {
	}

	public RenderOptions getRenderOptions() {
		return mRenderOptions;
	}

	public static class RenderOptions {
		public void setDithering(boolean pDithering) {
		}
	}
}
