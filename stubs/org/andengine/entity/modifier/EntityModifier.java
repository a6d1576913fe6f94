/*
 * Values move in a straight line from start to end in this stub, while AndEngine's modifiers can
 * also take an ease function to shape that path.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Stand-in for AndEngine (see README): a plain engine with no renderer.
 * Takes values from their start to their end, evenly over its duration, and tells its listener when it starts and ends. */
public abstract class EntityModifier implements IEntityModifier {
	private final float mDuration;
	private final float[] mFrom, mTo;
	private final IEntityModifierListener mListener;
	private float mSecondsElapsed;
	private boolean mStarted, mFinished;

	protected EntityModifier(float pDuration, float[] pFrom, float[] pTo, IEntityModifierListener pListener) {
		mDuration = pDuration;
		mFrom = pFrom;
		mTo = pTo;
		mListener = pListener;
	}

	protected abstract void onSetValues(IEntity pItem, float[] pValues);

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (mFinished) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			if (mListener != null) {
				mListener.onModifierStarted(this, pItem);
			}
		}
		float used = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
		mSecondsElapsed += used;
		float percent = mDuration > 0 ? mSecondsElapsed / mDuration : 1;
		float[] values = new float[mFrom.length];
		for (int i = 0; i < values.length; i++) {
			values[i] = mFrom[i] + (mTo[i] - mFrom[i]) * percent;
		}
		onSetValues(pItem, values);
		if (mSecondsElapsed >= mDuration) {
			mFinished = true;
			onModifierFinished(pItem);
		}
		return used;
	}

	protected void onModifierFinished(IEntity pItem) {
		if (mListener != null) {
			mListener.onModifierFinished(this, pItem);
		}
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	@Override
	public void reset() {
		mSecondsElapsed = 0;
		mStarted = false;
		mFinished = false;
	}
}
