package org.andengine.engine;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.scene.Scene;

/** Stand-in for AndEngine (see README): a plain engine with no renderer.
 * A frame passes when {@link #onUpdate(float)} is called while the engine runs, as a renderer's frame loop would. */
public class Engine {
	private final List<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private Scene mScene;
	private boolean mRunning;

	public synchronized void start() {
		mRunning = true;
	}

	public synchronized void stop() {
		mRunning = false;
	}

	public synchronized boolean isRunning() {
		return mRunning;
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	/** Runs the runnable at the start of the next frame. */
	public synchronized void runOnUpdateThread(Runnable pRunnable) {
		mUpdateThreadRunnables.add(pRunnable);
	}

	public void onUpdate(float pSecondsElapsed) {
		List<Runnable> runnables;
		synchronized (this) {
			if (!mRunning) {
				return;
			}
			runnables = new ArrayList<Runnable>(mUpdateThreadRunnables);
			mUpdateThreadRunnables.clear();
		}
		for (Runnable runnable : runnables) {
			runnable.run();
		}
		if (mScene != null) {
			mScene.onUpdate(pSecondsElapsed);
		}
	}
}
