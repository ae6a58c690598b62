package com.ElraRel.DountMakerCookingGame.scene;

import com.ElraRel.DountMakerCookingGame.manager.ResourceManager;
import com.ElraRel.DountMakerCookingGame.manager.SceneManager;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Menu shown after the splash. Play opens the mixing scene; the sound button switches the stored
 * soundInfo between 0 (sound on) and 1 (off), and the theme music plays while sound is on.
 */
public class MenuScene extends Scene
{
	TiledTextureRegion menuRegion;
	AnimatedSprite bg,playButton,soundButton;

	public void createMenuScene()
	{
		menuRegion=ResMgr().getAnimatedRegion("gfx/scene_Menu/", "menu_tps.xml", new int[]{0}, 4);
		bg=new AnimatedSprite(0, 0, 480, 800, menuRegion, ResMgr().vbom);
		attachChild(bg);
		bg.animate(new long[]{10}, new int[]{0});

		playButton=new AnimatedSprite(140, 400, 200, 90, menuRegion, ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y)
			{
				if(e.isActionDown())
				{
					SceneManager.getInstance().createMixingScene();
				}
				return true;
			}
		};
		attachChild(playButton);
		registerTouchArea(playButton);
		playButton.animate(new long[]{10}, new int[]{1});

		soundButton=new AnimatedSprite(370, 690, 90, 90, menuRegion, ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y)
			{
				if(e.isActionDown())
				{
					int soundInfo=ResMgr().activity.getSharedPreferences().getInt("soundInfo",0)==1 ? 0 : 1;
					ResMgr().activity.getSharedPreferences().edit().putInt("soundInfo", soundInfo).commit();
					sound();
				}
				return true;
			}
		};
		attachChild(soundButton);
		registerTouchArea(soundButton);
		sound();
	}

	/**
	 * Shows the sound button's frame for the stored soundInfo and plays or pauses the theme.
	 */
	private void sound()
	{
		if(ResMgr().activity.getSharedPreferences().getInt("soundInfo",0)!=1)
		{
			soundButton.animate(new long[]{10}, new int[]{2});
			SoundClass.getInstance().theme_music.play();
		}
		else
		{
			soundButton.animate(new long[]{10}, new int[]{3});
			SoundClass.getInstance().theme_music.pause();
		}
	}

	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();}
}
