package org.andengine.util.modifier;

/**
 * Plain stand-in for AndEngine's IModifier: changes an item over time, one update at a time.
 */
public interface IModifier<T> {
	/** Returns the seconds of pSecondsElapsed that this modifier used. */
	public float onUpdate(final float pSecondsElapsed, final T pItem);

	public boolean isFinished();

	public void reset();

	public static interface IModifierListener<T> {
		public void onModifierStarted(final IModifier<T> pModifier, final T pItem);

		public void onModifierFinished(final IModifier<T> pModifier, final T pItem);
	}
}
