/*
 * Holds the game's sound clips in one shared, eagerly created instance. load_game_sound builds
 * every clip as a Music object from the mfx/ asset folder using the activity's engine, and sets
 * looping and volume where needed. Scenes then reach the clips through getInstance, as MixingScene
 * does with next, waterSound and eggCrash.
 */
package com.ElraRel.DountMakerCookingGame.scene;

import com.ElraRel.DountMakerCookingGame.manager.ResourceManager;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.util.debug.Debug;

public class SoundClass 
{
	public Music theme_music,click_option_sound,camera_sound,eat_sound,
	waterSound,clockSound,next,eggCrash;
	private static SoundClass instance=new SoundClass();
	
	public static SoundClass getInstance()
	{
		return instance;
	}
	
	public ResourceManager getResourceManager() 
	{
		return ResourceManager.getInstance();	
	}
	public void load_game_sound()
	{
		  // The base path has to be set before any createMusicFromAsset call, because the file
		  // names below are resolved against it.
		  MusicFactory.setAssetBasePath("mfx/");
		// One try covers every load, so an IOException stops at that file and every clip after it
		// stays null.
		try {
			  theme_music = MusicFactory.createMusicFromAsset(getResourceManager().activity.getEngine().getMusicManager(),getResourceManager().activity,"themeSound.mp3");
			  // The theme and clock sounds loop; the rest play once per play call.
			  theme_music.setLooping(true);
			  theme_music.setVolume(0.7f);
			  
			  next = MusicFactory.createMusicFromAsset(getResourceManager().activity.getEngine().getMusicManager(),getResourceManager().activity,"ting.ogg");
			  click_option_sound = MusicFactory.createMusicFromAsset(getResourceManager().activity.getEngine().getMusicManager(),getResourceManager().activity,"click.mp3");
			  camera_sound=MusicFactory.createMusicFromAsset(getResourceManager().activity.getEngine().getMusicManager(),getResourceManager().activity,"img_cap_sound.mp3");
			  eat_sound = MusicFactory.createMusicFromAsset(getResourceManager().activity.getEngine().getMusicManager(),getResourceManager().activity,"eat.ogg");
			  
			  waterSound=MusicFactory.createMusicFromAsset(getResourceManager().activity.getEngine().getMusicManager(),getResourceManager().activity,"waterDrops.mp3");
			  waterSound.setVolume(3);
			  clockSound=MusicFactory.createMusicFromAsset(getResourceManager().activity.getEngine().getMusicManager(),getResourceManager().activity,"clock_time.ogg");
			  clockSound.setLooping(true);
			  
			  eggCrash=MusicFactory.createMusicFromAsset(getResourceManager().activity.getEngine().getMusicManager(),getResourceManager().activity,"egg_crash.ogg");
			  eggCrash.setVolume(4);
			  
		} catch (final IOException e) {
			Debug.e(e);
		}
	}
	
}
