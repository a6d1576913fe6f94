package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Stand-in for AndEngine (see README): a plain engine with no renderer. */
public class RotationModifier extends EntityModifier {
	public RotationModifier(float pDuration, float pFromRotation, float pToRotation) {
		super(pDuration, new float[] { pFromRotation }, new float[] { pToRotation }, null);
	}

	@Override
	protected void onSetValues(IEntity pItem, float[] pValues) {
		pItem.setRotation(pValues[0]);
	}
}
