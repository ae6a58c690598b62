/*
 * Checks that the sound button flips the stored soundInfo, the button's frame and the theme music,
 * that sound left off keeps the mixing clips silent, and that the play button opens mixing.
 */
package com.ElraRel.DountMakerCookingGame.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;

public class MenuSceneTest extends GameTest {
	private int soundInfo() {
		return activity.getSharedPreferences().getInt("soundInfo", 0);
	}

	@Test
	public void playOpensMixingAndTheSoundButtonTurnsSoundOff() {
		MenuScene menu = (MenuScene) scene();
		assertTrue(SoundClass.getInstance().theme_music.isPlaying());
		tap(menu.soundButton);
		assertEquals(1, soundInfo());
		assertEquals(3, menu.soundButton.getCurrentTileIndex());
		assertFalse(SoundClass.getInstance().theme_music.isPlaying());

		// Play, through the game view: its pixels map to camera units.
		View gameView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// 240,445 is the centre of the play button, from 140+200/2 and 400+90/2, scaled to the
		// game view's pixels so the real view-to-camera mapping is used.
		float x = 240f * gameView.getWidth() / 480, y = 445f * gameView.getHeight() / 800;
		long now = SystemClock.uptimeMillis();
		gameView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		assertTrue(scene() instanceof MixingScene);
	}

	@Test
	public void soundOffSilencesTheClipsAndOnAgainPlaysTheTheme() {
		MenuScene menu = (MenuScene) scene();
		tap(menu.soundButton);
		tap(menu.soundButton);
		assertEquals(0, soundInfo());
		assertEquals(2, menu.soundButton.getCurrentTileIndex());
		assertTrue(SoundClass.getInstance().theme_music.isPlaying());

		// Sound is off again before play, so the milk pour that follows must stay silent.
		tap(menu.soundButton);
		tap(menu.playButton);
		MixingScene mixing = (MixingScene) scene();
		idle(2.6f);
		dragBy(mixing.flourPacket, 0, 60);
		idle(4.6f);
		dragBy(mixing.milkJug, 0, 90);
		assertEquals(13, mixing.milkJug.getCurrentTileIndex());
		assertFalse(SoundClass.getInstance().waterSound.isPlaying());
		assertFalse(SoundClass.getInstance().theme_music.isPlaying());
	}
}
