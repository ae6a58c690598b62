package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.debug.Debug;

/**
 * Plain stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: a region the size of the
 * asset's image; an asset that can't be read is logged and gives an empty region.
 */
public class BitmapTextureAtlasTextureRegionFactory {
	public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (final IOException e) {
			Debug.e("Failed loading Bitmap. AssetPath: " + pAssetPath);
		}
		return new TextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, Math.max(options.outWidth, 0), Math.max(options.outHeight, 0));
	}
}
