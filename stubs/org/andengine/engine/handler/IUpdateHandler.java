package org.andengine.engine.handler;

/**
 * Plain stand-in for AndEngine's IUpdateHandler: called on every engine tick.
 */
public interface IUpdateHandler {
	public void onUpdate(final float pSecondsElapsed);
}
