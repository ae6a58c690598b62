package org.andengine.opengl.texture.region;

/**
 * Plain stand-in for AndEngine's ITextureRegion: what a sprite shows.
 */
public interface ITextureRegion {
}
