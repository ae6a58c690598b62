/*
 * Base for the scene tests: before each test it gives every media source 60 s of media info, sets
 * up GameActivity through Robolectric and idles 4.1 s, by which time the menu is current. Time
 * moves only when idle advances the main looper, and touches are sent straight to the current
 * scene's onSceneTouchEvent, bypassing the Android view.
 */
package com.ElraRel.DountMakerCookingGame.scene;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ElraRel.DountMakerCookingGame.GameActivity;
import com.ElraRel.DountMakerCookingGame.manager.SceneManager;

import java.time.Duration;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts the game from its activity and plays it as a player would, in camera units. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected GameActivity activity;

	@Before
	public void startGame() {
		// 60 s is longer than any test's idling, so no clip checked with isPlaying has reached its
		// end.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		idle(4.1f);
	}

	protected static void idle(float seconds) {
		// Seconds become whole milliseconds, so 0.5f gives 500 ms; any fraction of a millisecond
		// is dropped.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	protected static Scene scene() {
		return SceneManager.getInstance().getCurrentScene();
	}

	protected static void touch(int action, float x, float y) {
		// Pointer id 0, with no Android MotionEvent behind it.
		scene().onSceneTouchEvent(TouchEvent.obtain(x, y, action, 0, null));
	}

	protected static float[] centre(Sprite sprite) {
		// Gives the centre in scene coordinates, even for a sprite attached to a parent.
		return sprite.convertLocalCoordinatesToSceneCoordinates(sprite.getWidth() / 2, sprite.getHeight() / 2);
	}

	/**
	 * Down and up at the same point with no time between them.
	 */
	protected static void tap(Sprite sprite) {
		float[] c = centre(sprite);
		touch(TouchEvent.ACTION_DOWN, c[0], c[1]);
		touch(TouchEvent.ACTION_UP, c[0], c[1]);
	}

	/** Drags from the sprite's centre to the given point in steps of 5 units. */
	protected static void drag(Sprite sprite, float toX, float toY) {
		float[] c = centre(sprite);
		touch(TouchEvent.ACTION_DOWN, c[0], c[1]);
		// Steps of at most 5 units; for example, a 60-unit drag gives 12 moves. A sprite already
		// at the target gets no moves, only down and up.
		int steps = (int) Math.ceil(Math.hypot(toX - c[0], toY - c[1]) / 5);
		for (int i = 1; i <= steps; i++) {
			touch(TouchEvent.ACTION_MOVE, c[0] + (toX - c[0]) * i / steps, c[1] + (toY - c[1]) * i / steps);
		}
		touch(TouchEvent.ACTION_UP, toX, toY);
	}

	/**
	 * dx and dy are measured from the sprite's centre.
	 */
	protected static void dragBy(Sprite sprite, float dx, float dy) {
		float[] c = centre(sprite);
		drag(sprite, c[0] + dx, c[1] + dy);
	}
}
