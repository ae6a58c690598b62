package com.ElraRel.DountMakerCookingGame;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ElraRel.DountMakerCookingGame.manager.SceneManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the game in Robolectric, its Android host here, as a player would, and prints which
 * scene shows after the splash. Run with: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Robolectric.buildActivity(GameActivity.class).setup();
		System.out.println("Showing: " + SceneManager.getInstance().getCurrentScene().getClass().getSimpleName());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100));
		System.out.println("Showing: " + SceneManager.getInstance().getCurrentScene().getClass().getSimpleName());
	}
}
