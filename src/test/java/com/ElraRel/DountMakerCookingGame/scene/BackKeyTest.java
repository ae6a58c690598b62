/*
 * Checks the back key in the three cooking scenes: it opens each scene's dialog, No closes the
 * mixing and baking dialogs without leaving the scene, and Yes in decorating goes back to the menu
 * and empties the HUD. A dialog counts as shown when both it and transImg have scale 1, and as
 * hidden at scale 0.
 */
package com.ElraRel.DountMakerCookingGame.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.ElraRel.DountMakerCookingGame.manager.SceneManager;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;

public class BackKeyTest extends GameTest {
	private void back() {
		// Sent through the activity, so GameActivity.onKeyDown picks the scene's dialog; the 0.5 s
		// idle lets the dialog appear before its scale is read.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(0.5f);
	}

	/**
	 * Delta 0 makes these exact comparisons.
	 */
	private static void assertShown(AnimatedSprite transImg, AnimatedSprite dialog) {
		assertEquals(1, transImg.getScaleX(), 0);
		assertEquals(1, dialog.getScaleX(), 0);
	}

	@Test
	public void backOpensTheDialogInMixingBakingAndDecorating() {
		// Each scene is created directly through SceneManager, skipping the steps before it.
		SceneManager.getInstance().createMixingScene();
		back();
		MixingScene mixing = (MixingScene) scene();
		assertShown(mixing.transImg, mixing.dialog);
		SceneManager.getInstance().createCakeBakingScene();
		back();
		CakeBakingScene baking = (CakeBakingScene) scene();
		assertShown(baking.transImg, baking.dialog);
		SceneManager.getInstance().createDecoratingScene();
		back();
		DecoratingScene decorating = (DecoratingScene) scene();
		assertShown(decorating.transImg, decorating.dialog);
	}

	@Test
	public void noClosesTheMixingAndBakingDialogs() {
		SceneManager.getInstance().createMixingScene();
		MixingScene mixing = (MixingScene) scene();
		back();
		tap(mixing.noButton);
		idle(0.5f);
		assertEquals(0, mixing.transImg.getScaleX(), 0);
		assertEquals(0, mixing.dialog.getScaleX(), 0);
		assertTrue(scene() instanceof MixingScene);

		SceneManager.getInstance().createCakeBakingScene();
		CakeBakingScene baking = (CakeBakingScene) scene();
		back();
		tap(baking.noButton);
		idle(0.5f);
		assertEquals(0, baking.transImg.getScaleX(), 0);
		assertEquals(0, baking.dialog.getScaleX(), 0);
		assertTrue(scene() instanceof CakeBakingScene);
	}

	@Test
	public void yesInDecoratingReturnsToTheMenuAndClearsTheHud() {
		SceneManager.getInstance().createDecoratingScene();
		DecoratingScene decorating = (DecoratingScene) scene();
		back();
		tap(decorating.yesButton);
		assertTrue(scene() instanceof MenuScene);
		// The menu is current right after Yes, but the HUD count is read only after a further 0.1
		// s.
		idle(0.1f);
		assertEquals(0, activity.hud.getChildCount());
	}
}
