package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Plain stand-in for AndEngine's Sprite, with no drawing: a rectangle that can be touched and
 * tested for collision in scene coordinates.
 */
public class Sprite extends Entity implements ITouchArea {
	public Sprite(final float pX, final float pY, final float pWidth, final float pHeight, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this.setPosition(pX, pY);
		this.setSize(pWidth, pHeight);
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public void setSize(final float pWidth, final float pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		final float[] local = this.convertSceneCoordinatesToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] <= this.mWidth && local[1] >= 0 && local[1] <= this.mHeight;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}

	public boolean collidesWith(final Sprite pOtherSprite) {
		final float[] bounds = this.getSceneBounds();
		final float[] otherBounds = pOtherSprite.getSceneBounds();
		// Compares axis-aligned scene bounds and so ignores rotation, which AndEngine's collision
		// check takes into account.
		return bounds[0] < otherBounds[2] && otherBounds[0] < bounds[2] && bounds[1] < otherBounds[3] && otherBounds[1] < bounds[3];
	}

	/** Left, top, right and bottom of this sprite in scene coordinates. */
	private float[] getSceneBounds() {
		final float[] topLeft = this.convertLocalCoordinatesToSceneCoordinates(0, 0);
		final float[] bottomRight = this.convertLocalCoordinatesToSceneCoordinates(this.mWidth, this.mHeight);
		return new float[] {Math.min(topLeft[0], bottomRight[0]), Math.min(topLeft[1], bottomRight[1]), Math.max(topLeft[0], bottomRight[0]), Math.max(topLeft[1], bottomRight[1])};
	}
}
