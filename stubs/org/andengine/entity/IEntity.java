package org.andengine.entity;

/** Stand-in for AndEngine (see README): a plain engine with no renderer. What modifiers change. */
public interface IEntity {
	void setPosition(float pX, float pY);

	void setAlpha(float pAlpha);

	void setRotation(float pRotation);

	void setScale(float pScale);
}
