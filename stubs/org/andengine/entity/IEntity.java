package org.andengine.entity;

/**
 * Plain stand-in for AndEngine's IEntity: what the entity modifiers change.
 */
public interface IEntity {
	public void setX(final float pX);

	public void setY(final float pY);

	public void setAlpha(final float pAlpha);

	public void setScale(final float pScale);

	public void setRotation(final float pRotation);
}
