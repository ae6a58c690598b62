package org.andengine.opengl.texture;

/**
 * Plain stand-in for AndEngine's ITexture: with no GPU, loading uploads nothing.
 */
public interface ITexture {
	public void load();
}
