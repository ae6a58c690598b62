package org.andengine.util.modifier.ease;

/**
 * Plain stand-in for AndEngine's EaseBounceOut: linear, as every ease of this stand-in.
 */
public class EaseBounceOut implements IEaseFunction {
	private static final EaseBounceOut INSTANCE = new EaseBounceOut();

	public static EaseBounceOut getInstance() {
		return INSTANCE;
	}
}
