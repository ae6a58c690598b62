package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

/**
 * Plain stand-in for AndEngine's Entity, with no drawing: children, position, size, visibility,
 * alpha, scale and rotation about the centre, and the update handlers and entity modifiers that
 * run on each engine tick.
 */
public class Entity implements IEntity {
	protected float mX;
	protected float mY;
	protected float mWidth;
	protected float mHeight;
	private float mAlpha = 1;
	private float mScale = 1;
	private float mRotation;
	private boolean mVisible = true;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	@Override
	public void setX(final float pX) {
		this.mX = pX;
	}

	@Override
	public void setY(final float pY) {
		this.mY = pY;
	}

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getAlpha() {
		return this.mAlpha;
	}

	@Override
	public void setAlpha(final float pAlpha) {
		this.mAlpha = pAlpha;
	}

	public float getScaleX() {
		return this.mScale;
	}

	@Override
	public void setScale(final float pScale) {
		this.mScale = pScale;
	}

	@Override
	public void setRotation(final float pRotation) {
		this.mRotation = pRotation;
	}

	public boolean isVisible() {
		return this.mVisible;
	}

	public void setVisible(final boolean pVisible) {
		this.mVisible = pVisible;
	}

	public int getChildCount() {
		return this.mChildren.size();
	}

	public void attachChild(final Entity pEntity) {
		// Nothing checks whether the child already has a parent, unlike AndEngine, which throws in
		// that case.
		this.mChildren.add(pEntity);
		pEntity.mParent = this;
	}

	public void detachChildren() {
		for(final Entity child : this.mChildren) {
			child.mParent = null;
		}
		this.mChildren.clear();
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		return this.mUpdateHandlers.remove(pUpdateHandler);
	}

	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		this.mEntityModifiers.add(pEntityModifier);
	}

	public void clearEntityModifiers() {
		this.mEntityModifiers.clear();
	}

	/** Handlers and modifiers may be added or removed while this runs: added ones run from the next tick, removed ones not again. */
	public void onUpdate(final float pSecondsElapsed) {
		for(final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(this.mUpdateHandlers)) {
			if(this.mUpdateHandlers.contains(updateHandler)) {
				updateHandler.onUpdate(pSecondsElapsed);
			}
		}
		for(final IEntityModifier entityModifier : new ArrayList<IEntityModifier>(this.mEntityModifiers)) {
			if(this.mEntityModifiers.contains(entityModifier)) {
				entityModifier.onUpdate(pSecondsElapsed, this);
				if(entityModifier.isFinished()) {
					this.mEntityModifiers.remove(entityModifier);
				}
			}
		}
		for(final Entity child : new ArrayList<Entity>(this.mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * Rotation is not applied here, unlike AndEngine, whose conversion also rotates about the
	 * rotation centre.
	 */
	public float[] convertLocalCoordinatesToSceneCoordinates(final float pX, final float pY) {
		final float centerX = this.mWidth / 2;
		final float centerY = this.mHeight / 2;
		final float x = this.mX + centerX + (pX - centerX) * this.mScale;
		final float y = this.mY + centerY + (pY - centerY) * this.mScale;
		return (this.mParent == null) ? new float[] {x, y} : this.mParent.convertLocalCoordinatesToSceneCoordinates(x, y);
	}

	/**
	 * Rotation is ignored in this direction as well.
	 */
	public float[] convertSceneCoordinatesToLocalCoordinates(final float pX, final float pY) {
		final float[] parent = (this.mParent == null) ? new float[] {pX, pY} : this.mParent.convertSceneCoordinatesToLocalCoordinates(pX, pY);
		final float centerX = this.mWidth / 2;
		final float centerY = this.mHeight / 2;
		return new float[] {centerX + (parent[0] - this.mX - centerX) / this.mScale, centerY + (parent[1] - this.mY - centerY) / this.mScale};
	}
}
