package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Plain stand-in for AndEngine's SingleValueSpanEntityModifier: moves one value from a start to an
 * end over its duration.
 */
public abstract class SingleValueSpanEntityModifier extends DurationEntityModifier {
	private static final IEaseFunction LINEAR = new IEaseFunction() {
	};

	private final float mFromValue;
	private final float mToValue;
	private final IEaseFunction mEaseFunction;

	protected SingleValueSpanEntityModifier(final float pDuration, final float pFromValue, final float pToValue, final IEntityModifierListener pEntityModifierListener, final IEaseFunction pEaseFunction) {
		super(pDuration, pEntityModifierListener);
		this.mFromValue = pFromValue;
		this.mToValue = pToValue;
		this.mEaseFunction = (pEaseFunction == null) ? LINEAR : pEaseFunction;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed, final float pDuration, final IEntity pItem) {
		// All eases here are linear, so a bounce ease still moves the value steadily, unlike
		// AndEngine's curved bounce eases.
		this.onSetValue(pItem, this.mFromValue + (this.mToValue - this.mFromValue) * this.mEaseFunction.getPercentage(pSecondsElapsed, pDuration));
	}

	protected abstract void onSetValue(final IEntity pItem, final float pValue);
}
