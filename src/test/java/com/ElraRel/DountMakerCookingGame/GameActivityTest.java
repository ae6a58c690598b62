/*
 * Checks when the splash gives way to the menu, by advancing only the main looper's clock right
 * after the activity is set up.
 */
package com.ElraRel.DountMakerCookingGame;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ElraRel.DountMakerCookingGame.manager.SceneManager;
import com.ElraRel.DountMakerCookingGame.scene.MenuScene;
import com.ElraRel.DountMakerCookingGame.scene.SplashScene;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	@Test
	public void startShowsTheSplashThenTheMenuAfterFourSeconds() {
		// Every media source gets 1 s of media info, which Robolectric's media player needs before
		// it accepts a data source.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Robolectric.buildActivity(GameActivity.class).setup();
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof SplashScene);
		// 3.9 s and then 0.2 s more bracket the switch: the splash is still current just before 4
		// s and gone by 4.1 s.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof SplashScene);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof MenuScene);
	}
}
