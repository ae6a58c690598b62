package org.andengine.util.modifier.ease;

/**
 * Plain stand-in for AndEngine's EaseBounceIn: linear, as every ease of this stand-in.
 */
public class EaseBounceIn implements IEaseFunction {
	private static final EaseBounceIn INSTANCE = new EaseBounceIn();

	public static EaseBounceIn getInstance() {
		return INSTANCE;
	}
}
