/*
 * Runs the game inside an AndEngine activity. onCreateEngineOptions fixes the camera and HUD,
 * onCreateResources stores the engine and activity in ResourceManager and loads the sounds, and
 * onCreateScene builds the splash through SceneManager as the first scene; AndEngine calls these
 * in that order, so ResourceManager is filled before any scene reads it. The back key is handed to
 * the current scene's dialog in the mixing, baking and decorating scenes. show_eating_xml lays an
 * Android ImageView over the game view, and its touch listener sends each press to bite, which
 * edits the shared eatingBitmap in place.
 */
package com.ElraRel.DountMakerCookingGame;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.ElraRel.DountMakerCookingGame.manager.ResourceManager;
import com.ElraRel.DountMakerCookingGame.manager.SceneManager;
import com.ElraRel.DountMakerCookingGame.scene.CakeBakingScene;
import com.ElraRel.DountMakerCookingGame.scene.DecoratingScene;
import com.ElraRel.DountMakerCookingGame.scene.MixingScene;
import com.ElraRel.DountMakerCookingGame.scene.SoundClass;
import com.google.android.gms.ads.InterstitialAd;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * Starts the game: a 480x800 portrait camera with a HUD, the sounds, then the splash scene. It
 * also shows the eating view, where each touch takes a bite out of the captured picture.
 */
public class GameActivity extends SimpleBaseGameActivity
{
	/**
	 * Radius in bitmap pixels; with the strict test in bite, a bite spans at most 79 pixels
	 * across, from centre-39 to centre+39.
	 */
	private static final int BITE_RADIUS=40;
	/**
	 * Attached to the camera, so whatever is added to it draws over every scene.
	 */
	public HUD hud;
	/**
	 * Null until the first show_eating_xml; after that it is reused and only touched on the UI
	 * thread.
	 */
	public ImageView img;
	private InterstitialAd interstitialAd;
	/**
	 * Replaced on each show_eating_xml; bite writes into it, so the ImageView shows the bites once
	 * it redraws.
	 */
	private Bitmap eatingBitmap;

	@Override
	public EngineOptions onCreateEngineOptions()
	{
		// All scene positions and sizes are in these 480x800 camera units, whatever the screen's
		// pixel size.
		Camera camera=new Camera(0, 0, 480, 800);
		hud=new HUD();
		camera.setHUD(hud);
		EngineOptions engineOptions=new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(480, 800), camera);
		// Turns on the engine's music support, which the theme music needs.
		engineOptions.getAudioOptions().setNeedsMusic(true);
		return engineOptions;
	}

	@Override
	protected void onCreateResources()
	{
		interstitialAd=new InterstitialAd(this);
		// Must come before onCreateScene, because SceneManager.setScene reads the engine from
		// ResourceManager.
		ResourceManager.prepareManager(mEngine, this, getVertexBufferObjectManager());
		SoundClass.getInstance().load_game_sound();
	}

	@Override
	protected Scene onCreateScene()
	{
		// Builds the splash and records it as current; returning it makes it the engine's first
		// scene.
		SceneManager.getInstance().createSplashScene();
		return SceneManager.getInstance().getCurrentScene();
	}

	/**
	 * The game's one preferences file, which keeps "soundInfo" (1 means sound off).
	 */
	public SharedPreferences getSharedPreferences()
	{
		return getSharedPreferences("DountMakerCookingGame", MODE_PRIVATE);
	}

	/**
	 * Does nothing unless an ad has already loaded.
	 */
	public void admobInterstitial()
	{
		if(interstitialAd.isLoaded())
		{
			interstitialAd.show();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Only the back key is handled here; in any other scene, such as the splash or menu, it
		// falls through to the default handling.
		if(keyCode==KeyEvent.KEYCODE_BACK)
		{
			Scene scene=SceneManager.getInstance().getCurrentScene();
			if(scene instanceof MixingScene)
			{
				((MixingScene) scene).appearDialog();
				// Returning true consumes the key, so the default back handling, which finishes
				// the activity, does not run.
				return true;
			}
			if(scene instanceof CakeBakingScene)
			{
				((CakeBakingScene) scene).appearDialog();
				return true;
			}
			if(scene instanceof DecoratingScene)
			{
				((DecoratingScene) scene).appearDialog();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Shows the picture captured for eating over the game view.
	 */
	public void show_eating_xml()
	{
		// Views may only be changed on the UI thread, so all of this is posted there.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The layout is inflated and the listener set only once; later calls just load a
				// fresh picture into the same view.
				if(img==null)
				{
					// Passing the content view as the root adds the layout after the game view, so
					// it is drawn on top of it.
					getLayoutInflater().inflate(R.layout.eating, findViewById(android.R.id.content));
					img=findViewById(R.id.img);
					img.setOnTouchListener(new View.OnTouchListener() {
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							// Only the first contact bites; moves do not, and returning true keeps
							// the rest of the gesture on this view.
							if(event.getActionMasked()==MotionEvent.ACTION_DOWN)
							{
								// A missing soundInfo reads as 0, so sound is on until the player
								// turns it off.
								if(getSharedPreferences().getInt("soundInfo", 0)!=1)
								{
									// Seeking to 0 first makes each tap replay the clip from its
									// start.
									SoundClass.getInstance().eat_sound.seekTo(0);
									SoundClass.getInstance().eat_sound.play();
								}
								// Maps view pixels to bitmap pixels; for example, a touch at x=300
								// on a 960-pixel-wide view over a 480-pixel bitmap gives
								// 300*480/960 = 150.
								bite((int) (event.getX()*eatingBitmap.getWidth()/v.getWidth()), (int) (event.getY()*eatingBitmap.getHeight()/v.getHeight()));
							}
							return true;
						}
					});
				}
				// A decoded bitmap is immutable, so a mutable ARGB_8888 copy is made for setPixel;
				// because the copy is new on each call, bites from an earlier meal are gone.
				eatingBitmap=BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/EatingFolder/image_to_eat.png").copy(Bitmap.Config.ARGB_8888, true);
				img.setImageBitmap(eatingBitmap);
				img.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * Clears a round bite of the eating picture around the given pixel.
	 */
	private void bite(int centerX, int centerY)
	{
		// Both loops are clamped to the bitmap, so a bite near an edge never passes setPixel a
		// pixel outside it; the upper bounds are exclusive.
		for(int x=Math.max(0, centerX-BITE_RADIUS); x<Math.min(eatingBitmap.getWidth(), centerX+BITE_RADIUS); x++)
		{
			for(int y=Math.max(0, centerY-BITE_RADIUS); y<Math.min(eatingBitmap.getHeight(), centerY+BITE_RADIUS); y++)
			{
				// Strictly inside the circle: with radius 40, (centreX+39, centreY) is cleared but
				// (centreX+40, centreY) is not.
				if((x-centerX)*(x-centerX)+(y-centerY)*(y-centerY)<BITE_RADIUS*BITE_RADIUS)
				{
					eatingBitmap.setPixel(x, y, Color.TRANSPARENT);
				}
			}
		}
		// The view does not notice pixel changes by itself; invalidate makes it redraw the edited
		// bitmap.
		img.invalidate();
	}

	/**
	 * Posted to the UI thread; does nothing before the eating view has first been shown.
	 */
	public void setVisibleInvisibleToImageView(final int visibility)
	{
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(img!=null)
				{
					img.setVisibility(visibility);
				}
			}
		});
	}
}
