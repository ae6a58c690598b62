package org.andengine.util.modifier.ease;

/**
 * Plain stand-in for AndEngine's EaseBounceInOut: linear, as every ease of this stand-in.
 */
public class EaseBounceInOut implements IEaseFunction {
	private static final EaseBounceInOut INSTANCE = new EaseBounceInOut();

	public static EaseBounceInOut getInstance() {
		return INSTANCE;
	}
}
