package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Plain stand-in for AndEngine's LoopEntityModifier: runs its modifier again and again, endlessly.
 */
public class LoopEntityModifier implements IEntityModifier {
	private final IEntityModifier mEntityModifier;

	public LoopEntityModifier(final IEntityModifier pEntityModifier) {
		this.mEntityModifier = pEntityModifier;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		float secondsUsed = 0;
		do {
			secondsUsed += this.mEntityModifier.onUpdate(pSecondsElapsed - secondsUsed, pItem);
			if(this.mEntityModifier.isFinished()) {
				this.mEntityModifier.reset();
			}
		} while(secondsUsed < pSecondsElapsed);
		return secondsUsed;
	}

	@Override
	public boolean isFinished() {
		return false;
	}

	@Override
	public void reset() {
		this.mEntityModifier.reset();
	}
}
