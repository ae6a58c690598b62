/*
 * Keeps the engine, the game activity and its vertex buffer manager in one static instance that
 * prepareManager fills in GameActivity.onCreateResources. Both loaders read activity, so neither
 * may run before that call. getSimpleRegion puts a single asset image into its own atlas, while
 * getAnimatedRegion reads a TexturePacker sheet and gathers a run of its frames into one tiled
 * region that animated sprites can switch between.
 */
package com.ElraRel.DountMakerCookingGame.manager;

import com.ElraRel.DountMakerCookingGame.GameActivity;

import org.andengine.engine.Engine;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

/**
 * Singleton that hands the scenes the activity, the engine and the textures they draw with.
 */
public class ResourceManager
{
	/**
	 * Created when the class loads, so getInstance never returns null, but its fields stay null
	 * until prepareManager runs.
	 */
	private static final ResourceManager INSTANCE=new ResourceManager();
	public Engine engine;
	public GameActivity activity;
	public VertexBufferObjectManager vbom;

	public static ResourceManager getInstance()
	{
		return INSTANCE;
	}

	/**
	 * Each call overwrites all three fields, so a later activity replaces the earlier one.
	 */
	public static void prepareManager(Engine engine, GameActivity activity, VertexBufferObjectManager vbom)
	{
		getInstance().engine=engine;
		getInstance().activity=activity;
		getInstance().vbom=vbom;
	}

	/**
	 * One image from the assets, in a texture of the given size.
	 */
	public TextureRegion getSimpleRegion(int width, int height, String assetPath)
	{
		// Each call makes a new atlas; it must be at least as large as the image, which is placed
		// at 0,0.
		BitmapTextureAtlas atlas=new BitmapTextureAtlas(activity.getTextureManager(), width, height);
		TextureRegion region=BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, activity, assetPath, 0, 0);
		// Loading hands the atlas to the texture manager; the region cannot be drawn until this is
		// done.
		atlas.load();
		return region;
	}

	/**
	 * The frames ids[0] to ids[0]+frameCount-1 of a TexturePacker sheet in the given assets folder,
	 * as one tiled region.
	 */
	public TiledTextureRegion getAnimatedRegion(String folder, String xmlFile, int[] ids, int frameCount)
	{
		try {
			// The sheet's XML path is folder+xmlFile, so folder needs its trailing slash, as in
			// "gfx/scene_Menu/" + "menu_tps.xml"; folder is also where the sheet's image is read
			// from.
			TexturePack pack=new TexturePackLoader(activity.getAssets(), activity.getTextureManager()).loadFromAsset(folder+xmlFile, folder);
			pack.loadTexture();
			ITextureRegion[] regions=new ITextureRegion[frameCount];
			// Only ids[0] is read: frames are taken in consecutive order, so MenuScene's {0} with
			// 4 gives frames 0, 1, 2 and 3.
			for(int i=0; i<frameCount; i++)
			{
				regions[i]=pack.getTexturePackTextureRegionLibrary().get(ids[0]+i);
			}
			return new TiledTextureRegion(pack.getTexture(), regions);
		} catch (final TexturePackParseException e) {
			Debug.e(e);
			return null;
		}
	}
}
