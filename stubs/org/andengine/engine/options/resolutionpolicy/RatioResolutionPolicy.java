package org.andengine.engine.options.resolutionpolicy;

/**
 * Plain stand-in for AndEngine's RatioResolutionPolicy; with no renderer the game view fills the window.
 */
public class RatioResolutionPolicy {
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
