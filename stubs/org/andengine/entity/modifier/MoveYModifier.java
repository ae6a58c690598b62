package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Plain stand-in for AndEngine's MoveYModifier.
 */
public class MoveYModifier extends SingleValueSpanEntityModifier {
	public MoveYModifier(final float pDuration, final float pFromY, final float pToY) {
		super(pDuration, pFromY, pToY, null, null);
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pValue) {
		pItem.setY(pValue);
	}
}
