package org.andengine.engine.options;

/**
 * Plain stand-in for AndEngine's ScreenOrientation; the manifest fixes the orientation.
 */
public enum ScreenOrientation {
	PORTRAIT_FIXED
}
