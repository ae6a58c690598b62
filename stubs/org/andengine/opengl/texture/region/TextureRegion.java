package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/**
 * Plain stand-in for AndEngine's TextureRegion: a rectangle of a texture, keeping its size.
 */
public class TextureRegion implements ITextureRegion {
	private final float mWidth;
	private final float mHeight;

	public TextureRegion(final ITexture pTexture, final float pTextureX, final float pTextureY, final float pTextureWidth, final float pTextureHeight) {
		this.mWidth = pTextureWidth;
		this.mHeight = pTextureHeight;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}
}
