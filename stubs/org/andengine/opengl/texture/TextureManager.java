package org.andengine.opengl.texture;

/**
 * Plain stand-in for AndEngine's TextureManager: with no GPU there are no textures to keep.
 */
public class TextureManager {
}
