package org.andengine.engine.handler.timer;

/** Stand-in for AndEngine (see README): a plain engine with no renderer. */
public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}
