package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Stand-in for AndEngine (see README): a plain engine with no renderer. */
public class AlphaModifier extends EntityModifier {
	public AlphaModifier(float pDuration, float pFromAlpha, float pToAlpha) {
		super(pDuration, new float[] { pFromAlpha }, new float[] { pToAlpha }, null);
	}

	@Override
	protected void onSetValues(IEntity pItem, float[] pValues) {
		pItem.setAlpha(pValues[0]);
	}
}
