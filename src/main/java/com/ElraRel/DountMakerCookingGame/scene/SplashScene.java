/*
 * Shows a full-screen splash image and, 4 seconds later, asks SceneManager to build the menu
 * scene. createScene records the instance, calls the activity's interstitial method, attaches the
 * background, and then starts the timer.
 */
package com.ElraRel.DountMakerCookingGame.scene;

import com.ElraRel.DountMakerCookingGame.manager.ResourceManager;
import com.ElraRel.DountMakerCookingGame.manager.SceneManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;

public class SplashScene extends Scene {
	private static SplashScene instance;
	private TextureRegion bgRegion;
	Sprite Bg;
	public static SplashScene getSplashSceneInstance()
	{
		return instance;
	}
	public void createScene() {
		instance=this;
		ResourceManager.getInstance().activity.admobInterstitial();
		splashBg();
		moveToMenuScreen();
	}
	private void moveToMenuScreen() {
		// Unregistering inside the callback makes the timer fire once, so the menu scene is
		// created only one time.
		registerUpdateHandler(new TimerHandler(4f, new ITimerCallback() {
			
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				unregisterUpdateHandler(pTimerHandler);
				SceneManager.getInstance().createMenuScene();
				
			}
		}));
	}
	private void splashBg() 
	{
		// The region is 480x800, the same size as the sprite, so the image fills the screen
		// without scaling.
		bgRegion=ResourceManager.getInstance().getSimpleRegion(480, 800, "gfx/scene_splash/"+"splash.png");
		Bg=new Sprite(0, 0, 480, 800,bgRegion, ResourceManager.getInstance().vbom);
		attachChild(Bg);
	}
	
	
}
