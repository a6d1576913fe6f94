/*
 * Moves here are always linear, because this stub has no constructor that takes an ease function.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Stand-in for AndEngine (see README): a plain engine with no renderer. */
public class MoveModifier extends EntityModifier {
	public MoveModifier(float pDuration, float pFromX, float pToX, float pFromY, float pToY) {
		this(pDuration, pFromX, pToX, pFromY, pToY, null);
	}

	public MoveModifier(float pDuration, float pFromX, float pToX, float pFromY, float pToY,
			IEntityModifierListener pListener) {
		super(pDuration, new float[] { pFromX, pFromY }, new float[] { pToX, pToY }, pListener);
	}

	@Override
	protected void onSetValues(IEntity pItem, float[] pValues) {
		pItem.setPosition(pValues[0], pValues[1]);
	}
}
