package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Stand-in for AndEngine (see README): a plain engine with no renderer. */
public class ScaleModifier extends EntityModifier {
	public ScaleModifier(float pDuration, float pFromScale, float pToScale) {
		super(pDuration, new float[] { pFromScale }, new float[] { pToScale }, null);
	}

	@Override
	protected void onSetValues(IEntity pItem, float[] pValues) {
		pItem.setScale(pValues[0]);
	}
}
