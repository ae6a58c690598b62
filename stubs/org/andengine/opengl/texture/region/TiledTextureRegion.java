package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/**
 * Plain stand-in for AndEngine's TiledTextureRegion: the frames an AnimatedSprite shows.
 */
public class TiledTextureRegion implements ITextureRegion {
	public TiledTextureRegion(final ITexture pTexture, final ITextureRegion... pTextureRegions) {
	}
}
