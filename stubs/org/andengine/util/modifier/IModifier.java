package org.andengine.util.modifier;

/** Stand-in for AndEngine (see README): a plain engine with no renderer. Changes an item over frame time. */
public interface IModifier<T> {
	/** Advances by up to the given seconds and returns the seconds used. */
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();

	void reset();
}
