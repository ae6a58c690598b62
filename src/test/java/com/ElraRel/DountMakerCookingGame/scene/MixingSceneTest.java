/*
 * Plays the mixing scene from the menu: pourAll drags each ingredient downward in turn and waits
 * for it to pour, then the spoon is dragged over the five stir points. Each stir stage advances
 * only on its own point, taken in order, and the arrow to baking appears only after the last one.
 */
package com.ElraRel.DountMakerCookingGame.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MixingSceneTest extends GameTest {
	/** Centres of the five stir points. */
	private static final float[][] POINTS = {{135, 445}, {215, 445}, {305, 445}, {175, 485}, {285, 485}};

	private MixingScene mixing() {
		tap(((MenuScene) scene()).playButton);
		// 2.6 s of looper time passes after play before the first drag.
		idle(2.6f);
		return (MixingScene) scene();
	}

	private void pourAll(MixingScene m) {
		// Each drag reaches the line its ingredient needs: 60 for flour, 90 for milk, 180 for
		// butter and egg, 80 for powder.
		dragBy(m.flourPacket, 0, 60);
		idle(4.6f);
		dragBy(m.milkJug, 0, 90);
		assertTrue(SoundClass.getInstance().waterSound.isPlaying());
		idle(3.6f);
		dragBy(m.butter, 0, 180);
		idle(2.6f);
		dragBy(m.egg, 0, 180);
		idle(2.6f);
		dragBy(m.powderPacket, 0, 80);
		idle(5.6f);
	}

	/** Moves the spoon's centre to x, y and lets a stir stage's 2 s pass. */
	private void stir(MixingScene m, float x, float y) {
		drag(m.spoon, x, y);
		idle(2.1f);
	}

	@Test
	public void theIngredientsGoInTheBowlAndTheStirredMixtureMovesOnToBaking() {
		MixingScene m = mixing();
		pourAll(m);
		assertEquals(1, m.flourInBowl.getAlpha(), 0);
		assertEquals(11, m.milkInBowl.getCurrentTileIndex());
		assertEquals(4, m.butter.getCurrentTileIndex());
		assertEquals(6, m.egg.getCurrentTileIndex());
		assertEquals(1, m.powderInBowl.getAlpha(), 0);
		for (float[] point : POINTS) {
			stir(m, point[0], point[1]);
		}
		assertEquals(23, m.mixture.getCurrentTileIndex());
		assertEquals(1, m.next_arrow.getScaleX(), 0);
		tap(m.next_arrow);
		assertTrue(scene() instanceof CakeBakingScene);
	}

	@Test
	public void anIngredientShortOfItsLineStaysOutOfTheBowl() {
		MixingScene m = mixing();
		// 30 units stops short of the flour's line, so it is not poured and the milk jug stays off
		// screen at x=-200.
		dragBy(m.flourPacket, 0, 30);
		idle(4.6f);
		assertEquals(7, m.flourPacket.getCurrentTileIndex());
		assertEquals(0, m.flourInBowl.getAlpha(), 0);
		assertEquals(-200, m.milkJug.getX(), 0);
	}

	@Test
	public void theStirStagesAdvanceOnlyInOrderOverTheFivePoints() {
		MixingScene m = mixing();
		pourAll(m);
		stir(m, 320, 445); // over points 1, 2 and 4, not 0
		assertFalse(m.mixture.isVisible());
		stir(m, POINTS[0][0], POINTS[0][1]);
		assertEquals(19, m.mixture.getCurrentTileIndex());
		stir(m, 100, 485); // over points 0, 1 and 3, not 2
		stir(m, 100, 480);
		assertEquals(20, m.mixture.getCurrentTileIndex());
		stir(m, POINTS[2][0], POINTS[2][1]);
		assertEquals(21, m.mixture.getCurrentTileIndex());
		stir(m, 100, 485);
		assertEquals(22, m.mixture.getCurrentTileIndex());
		stir(m, 100, 480); // still on point 3: the last stage wants point 4
		assertEquals(22, m.mixture.getCurrentTileIndex());
		assertEquals(0, m.next_arrow.getScaleX(), 0);
		stir(m, POINTS[4][0], POINTS[4][1]);
		assertEquals(23, m.mixture.getCurrentTileIndex());
		assertEquals(1, m.next_arrow.getScaleX(), 0);
	}

	@Test
	public void theHiddenNextArrowTakesNoTap() {
		// While the arrow is hidden, a tap on it leaves the scene unchanged.
		MixingScene m = mixing();
		tap(m.next_arrow);
		assertTrue(scene() instanceof MixingScene);
	}
}
