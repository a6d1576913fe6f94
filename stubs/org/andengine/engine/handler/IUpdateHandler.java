package org.andengine.engine.handler;

/** Stand-in for AndEngine (see README): a plain engine with no renderer. Runs on every frame. */
public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
}
