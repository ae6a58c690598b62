package org.andengine.entity.modifier;

/**
 * Plain stand-in for AndEngine's DelayModifier: lets its duration pass and changes nothing.
 */
public class DelayModifier extends DurationEntityModifier {
	public DelayModifier(final float pDuration) {
		super(pDuration, null);
	}
}
