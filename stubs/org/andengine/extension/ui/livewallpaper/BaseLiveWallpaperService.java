package org.andengine.extension.ui.livewallpaper;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Stand-in for AndEngine (see README): a plain engine with no renderer.
 * On create it builds the game through its callbacks and starts the engine; its wallpaper engine hands
 * visibility, offsets and touches to the service. */
public abstract class BaseLiveWallpaperService extends WallpaperService {
	protected org.andengine.engine.Engine mEngine;
	protected EngineOptions mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();

	public interface OnCreateResourcesCallback {
		void onCreateResourcesFinished() throws Exception;
	}

	public interface OnCreateSceneCallback {
		void onCreateSceneFinished(Scene pScene) throws Exception;
	}

	public interface OnPopulateSceneCallback {
		void onPopulateSceneFinished() throws Exception;
	}

	public abstract EngineOptions onCreateEngineOptions();

	public abstract void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception;

	public abstract void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws Exception;

	public abstract void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback)
			throws Exception;

	@Override
	public void onCreate() {
		super.onCreate();
		mEngineOptions = onCreateEngineOptions();
		mEngine = new org.andengine.engine.Engine();
		try {
			onCreateResources(() -> onCreateScene(pScene -> {
				mEngine.setScene(pScene);
				onPopulateScene(pScene, () -> mEngine.start());
			}));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public org.andengine.engine.Engine getEngine() {
		return mEngine;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	protected void onOffsetsChanged(float pXOffset, float pYOffset, float pXOffsetStep, float pYOffsetStep,
			int pXPixelOffset, int pYPixelOffset) {
	}

	protected void onTouchEvent(MotionEvent pEvent) {
	}

	protected void onPause() {
		mEngine.stop();
	}

	/**
	 * Empty in this stub, so once onPause has stopped the engine it stays stopped when the
	 * wallpaper becomes visible again; AndEngine's service starts its engine again on resume.
	 */
	protected void onResume() {
	}

	@Override
	public Engine onCreateEngine() {
		return new LiveWallpaperEngine();
	}

	protected class LiveWallpaperEngine extends Engine {
		@Override
		public void onVisibilityChanged(boolean pVisible) {
			if (pVisible) {
				onResume();
			} else {
				onPause();
			}
		}

		@Override
		public void onOffsetsChanged(float pXOffset, float pYOffset, float pXOffsetStep, float pYOffsetStep,
				int pXPixelOffset, int pYPixelOffset) {
			BaseLiveWallpaperService.this.onOffsetsChanged(pXOffset, pYOffset, pXOffsetStep, pYOffsetStep,
					pXPixelOffset, pYPixelOffset);
		}

		@Override
		public void onTouchEvent(MotionEvent pEvent) {
			BaseLiveWallpaperService.this.onTouchEvent(pEvent);
		}
	}
}
