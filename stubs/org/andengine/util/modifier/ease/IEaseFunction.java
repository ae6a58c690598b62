package org.andengine.util.modifier.ease;

/**
 * Plain stand-in for AndEngine's IEaseFunction: the share of a modifier's change made so far.
 * The stand-in's eases are all linear.
 */
public interface IEaseFunction {
	public default float getPercentage(final float pSecondsElapsed, final float pDuration) {
		return pSecondsElapsed / pDuration;
	}
}
