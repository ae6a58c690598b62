/*
 * Tracks the one scene the game shows. Each create method builds a new scene object, runs that
 * scene's own setup method, and only then passes it to setScene, which records it and shows it on
 * the engine held by ResourceManager. That engine must have been stored first by
 * ResourceManager.prepareManager. Scenes are never reused: every call builds a fresh one.
 */
package com.ElraRel.DountMakerCookingGame.manager;

import com.ElraRel.DountMakerCookingGame.scene.CakeBakingScene;
import com.ElraRel.DountMakerCookingGame.scene.DecoratingScene;
import com.ElraRel.DountMakerCookingGame.scene.MenuScene;
import com.ElraRel.DountMakerCookingGame.scene.MixingScene;
import com.ElraRel.DountMakerCookingGame.scene.SplashScene;

import org.andengine.entity.scene.Scene;

/**
 * Singleton that builds each scene, shows it on the engine and keeps it as the current scene.
 */
public class SceneManager
{
	private static final SceneManager INSTANCE=new SceneManager();
	/**
	 * Null until the first create call; the back-key handling and the tests read it.
	 */
	private Scene currentScene;

	public static SceneManager getInstance()
	{
		return INSTANCE;
	}

	public Scene getCurrentScene()
	{
		return currentScene;
	}

	private void setScene(Scene scene)
	{
		currentScene=scene;
		ResourceManager.getInstance().engine.setScene(scene);
	}

	public void createSplashScene()
	{
		SplashScene scene=new SplashScene();
		scene.createScene();
		setScene(scene);
	}

	public void createMenuScene()
	{
		MenuScene scene=new MenuScene();
		scene.createMenuScene();
		setScene(scene);
	}

	public void createMixingScene()
	{
		MixingScene scene=new MixingScene();
		scene.createMixingScene();
		setScene(scene);
	}

	public void createCakeBakingScene()
	{
		CakeBakingScene scene=new CakeBakingScene();
		scene.createCakeBakingScene();
		setScene(scene);
	}

	public void createDecoratingScene()
	{
		DecoratingScene scene=new DecoratingScene();
		scene.createDecorating();
		setScene(scene);
	}
}
