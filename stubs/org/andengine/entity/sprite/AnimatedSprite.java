package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Plain stand-in for AndEngine's AnimatedSprite: a sprite over a tiled region that keeps the
 * frame it shows.
 */
public class AnimatedSprite extends Sprite {
	private int mCurrentTileIndex;

	public AnimatedSprite(final float pX, final float pY, final float pWidth, final float pHeight, final TiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	/** Shows the first of the given frames; every caller names one. */
	public void animate(final long[] pFrameDurations, final int[] pFrames) {
		this.mCurrentTileIndex = pFrames[0];
	}

	public int getCurrentTileIndex() {
		return this.mCurrentTileIndex;
	}
}
