/*
 * Plays the baking step: all five flour spots are tapped, the arrow starts baking with the clock
 * sound, and once baking ends the arrow leads on to decorating.
 */
package com.ElraRel.DountMakerCookingGame.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ElraRel.DountMakerCookingGame.manager.SceneManager;

import org.junit.Test;

public class CakeBakingSceneTest extends GameTest {
	private CakeBakingScene baking() {
		SceneManager.getInstance().createCakeBakingScene();
		return (CakeBakingScene) scene();
	}

	@Test
	public void theTappedFlourBakesWithTheClockAndMovesOnToDecorating() {
		CakeBakingScene b = baking();
		tap(b.cake_1_flour);
		tap(b.cake_2_flour);
		tap(b.cake_3_flour);
		tap(b.cake_4_flour);
		tap(b.cake_5_flour);
		// 0.6 s lets the last tapped spot fade fully in before its alpha is checked.
		idle(0.6f);
		assertEquals(1, b.cake_3_flour.getAlpha(), 0);
		tap(b.next_arrow);
		// Baking has begun: bakerOpen is at scale 0 and the clock sound plays.
		assertEquals(0, b.bakerOpen.getScaleX(), 0);
		assertTrue(SoundClass.getInstance().clockSound.isPlaying());
		// After 4.1 s the clock has stopped and the flour shows its baked frame, 4.
		idle(4.1f);
		assertFalse(SoundClass.getInstance().clockSound.isPlaying());
		assertEquals(4, b.cake_1_flour.getCurrentTileIndex());
		tap(b.next_arrow);
		assertTrue(scene() instanceof DecoratingScene);
	}

	@Test
	public void theArrowShowsAfterAllFiveSpotsInAnyOrderAndOnlyTheTapAfterBakingMovesOn() {
		CakeBakingScene b = baking();
		tap(b.cake_5_flour);
		tap(b.cake_3_flour);
		tap(b.cake_1_flour);
		tap(b.cake_4_flour);
		assertEquals(0, b.next_arrow.getScaleX(), 0);
		tap(b.cake_2_flour);
		assertEquals(1, b.next_arrow.getScaleX(), 0);
		assertFalse(b.hand.isVisible());

		tap(b.next_arrow);
		assertEquals(0, b.next_arrow.getScaleX(), 0);
		idle(2);
		tap(b.next_arrow);
		assertTrue(scene() instanceof CakeBakingScene);
		idle(2.1f);
		tap(b.next_arrow);
		assertTrue(scene() instanceof DecoratingScene);
	}
}
