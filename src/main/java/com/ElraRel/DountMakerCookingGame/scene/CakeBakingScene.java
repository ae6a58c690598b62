/*
 * Runs a two-step cake baking screen: the player taps five spots on an open oven to add flour,
 * then bakes the cakes behind a ticking clock before moving on to decorating.
 * createCakeBakingScene loads the texture regions and builds everything up front, hiding sprites
 * by giving them scale 0. The five spot handlers share flags1–5, and the last of the five taps
 * reveals the next arrow. nextCount records the step: the first arrow tap starts a four-second
 * bake timer that sets it to 1, and the next tap leaves for the decorating scene. A separate exit
 * dialog lives on the activity HUD and is shown only through appearDialog.
 */
package com.ElraRel.DountMakerCookingGame.scene;

import com.ElraRel.DountMakerCookingGame.manager.ResourceManager;
import com.ElraRel.DountMakerCookingGame.manager.SceneManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.ease.EaseBounceIn;

public class CakeBakingScene extends Scene {
	/**
	 * Shorthand for the shared ResourceManager singleton, which supplies texture regions, the
	 * vertex buffer manager and the activity.
	 */
	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
	}

	public int count = 0;
	/**
	 * Arrow step: 0 means baking has not started, and 1 is set only by the bake timer, after which
	 * the arrow opens the decorating scene.
	 */
	public int nextCount = 0;
	TiledTextureRegion dialogueRegion;
	TiledTextureRegion cakeBakingRegion;
	AnimatedSprite clockHand, clock, bakerClose, Text, bakerOpen,
			cake_1_flour, cake_2_flour, cake_3_flour, cake_4_flour,
			cake_5_flour, next_arrow, bg;
	/**
	 * One flag per flour spot: true means the spot has not been tapped yet, and all five must be
	 * false before the arrow appears.
	 */
	boolean flag1, flag2, flag3, flag4, flag5;
	AnimatedSprite hand;
	AnimatedSprite noButton, yesButton, dialog, transImg;

	public void createCakeBakingScene() {
		ResMgr().activity.admobInterstitial();
		// With front-to-back traversal, touches reach the most recently attached or registered
		// areas first.
		setOnAreaTouchTraversalFrontToBack();
		dialogueRegion = ResMgr().getAnimatedRegion("gfx/dialogue/",
				"dialog.xml", new int[] { 0 }, 5);
		cakeBakingRegion = ResMgr().getAnimatedRegion(
				"gfx/scene_CakeBakingScene/", "CakeBaking_tps.xml",
				new int[] { 0 }, 13);
		// All flags start true on each build, so the spot checks always need five fresh taps.
		flag1 = flag2 = flag3 = flag4 = flag5 = true;
		// Build order sets draw order: background first, then the oven with its spots and the hand
		// hint, then the arrow, then the HUD dialog.
		Bg();
		bakerOpenSprites();
		nextBtn();
		dialog();
	}

	private void Bg() {
		bg = new AnimatedSprite(0, 0, 480, 800, cakeBakingRegion,
				ResMgr().vbom);
		attachChild(bg);
		// A one-frame animation just pins the sprite to a fixed tile of the atlas, here tile 0;
		// the same pattern is used for every sprite below.
		bg.animate(new long[] { 100 }, new int[] { 0 });
	}

	private void nextBtn() {
		next_arrow = new AnimatedSprite(349, 350, 78, 78, cakeBakingRegion,
				ResMgr().vbom) {
			public boolean onAreaTouched(final TouchEvent e, final float x,
					final float y) {
				if (e.isActionDown()) {
					// A stored soundInfo of 1 mutes effects, and a missing key defaults to 0, so
					// sound plays. seekTo(0) restarts the clip, so quick taps replay it from the
					// beginning.
					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}

					// First tap starts baking. Scaling bakerOpen to 0 also hides its child flour
					// spots, and hiding the arrow keeps the bake from being started twice.
					if (nextCount == 0) {

						otherSprites();
						bakerOpen.setScale(0f);
						next_arrow.setScale(0f);
					}
					if (nextCount == 1) {
						SceneManager.getInstance().createDecoratingScene();
					}
				}
				return true;
			}
		};
		attachChild(next_arrow);
		registerTouchArea(next_arrow);
		next_arrow.animate(new long[] { 100 }, new int[] { 8 });
		// Hidden until all five flour spots have been tapped.
		next_arrow.setScale(0f);
	}

	private void bakerOpenSprites() {
		// The open oven is the parent of the five flour spots, so their coordinates are relative
		// to it and they scale with it.
		bakerOpen = new AnimatedSprite(0, 113, 468, 614, cakeBakingRegion,
				ResMgr().vbom);
		attachChild(bakerOpen);
		bakerOpen.animate(new long[] { 100 }, new int[] { 2 });
		Text = new AnimatedSprite(70, 80, 336, 38, cakeBakingRegion,
				ResMgr().vbom);
		attachChild(Text);
		Text.animate(new long[] { 100 }, new int[] { 9 });

		cake_1_flour = new AnimatedSprite(203, 291, 87, 62, cakeBakingRegion,
				ResMgr().vbom) {
			public boolean onAreaTouched(final TouchEvent e, final float x,
					final float y) {
				if (e.isActionDown()) {
					// The flag is cleared and the touch area removed at once, so each spot counts
					// only once. For example, after spots 1 to 4 are tapped, flag5 is still true
					// and the check below fails; tapping spot 5 then passes it in any order.
					flag1 = false;
					unregisterTouchArea(cake_1_flour);
					// Fades the spot from invisible to fully shown over 0.5 seconds, with a
					// bounce-in ease.
					cake_1_flour.registerEntityModifier(new AlphaModifier(0.5f,
							0f, 1f, EaseBounceIn.getInstance()));

					if (flag1 == false && flag2 == false && flag3 == false
							&& flag4 == false && flag5 == false) {
						next_arrow.setScale(1f);
						// The pointing hand is only a hint, so it goes away once nothing is left
						// to tap.
						hand.setVisible(false);

					}
					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}
				}

				return true;
			}
		};
		bakerOpen.attachChild(cake_1_flour);
		cake_1_flour.animate(new long[] { 100 }, new int[] { 3 });
		// Starts fully transparent, so the spot is invisible but still touchable until the fade-in
		// runs.
		cake_1_flour.setAlpha(0);
		registerTouchArea(cake_1_flour);

		cake_2_flour = new AnimatedSprite(305, 312, 87, 62, cakeBakingRegion,
				ResMgr().vbom) {
			public boolean onAreaTouched(final TouchEvent e, final float x,
					final float y) {
				if (e.isActionDown()) {
					flag2 = false;
					unregisterTouchArea(cake_2_flour);
					cake_2_flour.registerEntityModifier(new AlphaModifier(0.5f,
							0f, 1f, EaseBounceIn.getInstance()));

					if (flag1 == false && flag2 == false && flag3 == false
							&& flag4 == false && flag5 == false) {
						next_arrow.setScale(1f);
						hand.setVisible(false);

					}
					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		bakerOpen.attachChild(cake_2_flour);
		cake_2_flour.animate(new long[] { 100 }, new int[] { 3 });
		cake_2_flour.setAlpha(0);
		registerTouchArea(cake_2_flour);

		cake_3_flour = new AnimatedSprite(313, 387, 87, 62, cakeBakingRegion,
				ResMgr().vbom) {
			public boolean onAreaTouched(final TouchEvent e, final float x,
					final float y) {
				if (e.isActionDown()) {
					flag3 = false;
					unregisterTouchArea(cake_3_flour);
					cake_3_flour.registerEntityModifier(new AlphaModifier(0.5f,
							0f, 1f, EaseBounceIn.getInstance()));

					if (flag1 == false && flag2 == false && flag3 == false
							&& flag4 == false && flag5 == false) {
						next_arrow.setScale(1f);
						hand.setVisible(false);
					}
					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		bakerOpen.attachChild(cake_3_flour);
		cake_3_flour.animate(new long[] { 100 }, new int[] { 3 });
		cake_3_flour.setAlpha(0);
		registerTouchArea(cake_3_flour);

		cake_4_flour = new AnimatedSprite(209, 415, 87, 62, cakeBakingRegion,
				ResMgr().vbom) {
			public boolean onAreaTouched(final TouchEvent e, final float x,
					final float y) {
				if (e.isActionDown()) {
					flag4 = false;
					unregisterTouchArea(cake_4_flour);
					cake_4_flour.registerEntityModifier(new AlphaModifier(0.5f,
							0f, 1f, EaseBounceIn.getInstance()));

					if (flag1 == false && flag2 == false && flag3 == false
							&& flag4 == false && flag5 == false) {
						next_arrow.setScale(1f);
						hand.setVisible(false);

					}
					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		bakerOpen.attachChild(cake_4_flour);
		cake_4_flour.animate(new long[] { 100 }, new int[] { 3 });
		cake_4_flour.setAlpha(0);
		registerTouchArea(cake_4_flour);

		cake_5_flour = new AnimatedSprite(123, 355, 87, 62, cakeBakingRegion,
				ResMgr().vbom) {
			public boolean onAreaTouched(final TouchEvent e, final float x,
					final float y) {
				if (e.isActionDown()) {
					flag5 = false;
					unregisterTouchArea(cake_5_flour);
					cake_5_flour.registerEntityModifier(new AlphaModifier(0.5f,
							0f, 1f, EaseBounceIn.getInstance()));

					if (flag1 == false && flag2 == false && flag3 == false
							&& flag4 == false && flag5 == false) {
						next_arrow.setScale(1f);
						hand.setVisible(false);
					}
					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		bakerOpen.attachChild(cake_5_flour);
		cake_5_flour.animate(new long[] { 100 }, new int[] { 3 });
		cake_5_flour.setAlpha(0);
		registerTouchArea(cake_5_flour);

		hand = new AnimatedSprite(30, 510, 150, 129, cakeBakingRegion,
				ResMgr().vbom);
		attachChild(hand);
		hand.animate(new long[] { 100 }, new int[] { 12 });
		// Swings the hint hand between x 340 and 360 every 0.6 seconds (0.3 s each way). The
		// modifier takes over the x given in the constructor.
		hand.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new MoveXModifier(0.3f, 340, 360),
						new MoveXModifier(0.3f, 360, 340))));
	}

	/**
	 * Shows the baking step: hides the instruction text and adds a closed oven and a clock whose
	 * hand turns. Called only from the arrow's first tap.
	 */
	private void otherSprites() {
		Text.setVisible(false);
		bakerClose = new AnimatedSprite(0, 330, 479, 378, cakeBakingRegion,
				ResMgr().vbom);
		attachChild(bakerClose);
		bakerClose.animate(new long[] { 100 }, new int[] { 1 });

		clock = new AnimatedSprite(130, 90, 75, 75, cakeBakingRegion,
				ResMgr().vbom);
		attachChild(clock);
		clock.animate(new long[] { 100 }, new int[] { 11 });
		clockHand = new AnimatedSprite(22, 17, 36, 36, cakeBakingRegion,
				ResMgr().vbom);
		clock.attachChild(clockHand);
		clockHand.animate(new long[] { 100 }, new int[] { 10 });
		// One turn every 2 seconds, so the hand makes two full turns before the 4-second timer
		// fires.
		clockHand.registerEntityModifier(new LoopEntityModifier(
				new RotationModifier(2.0f, 0, 360)));

		if (ResourceManager.getInstance().activity.getSharedPreferences()
				.getInt("soundInfo", 0) != 1) {
			SoundClass.getInstance().clockSound.seekTo(0);
			SoundClass.getInstance().clockSound.play();
		}
		// One-shot bake timer: after 4 seconds it swaps the closed oven back to the open one, with
		// the spots showing the baked tile 4.
		this.registerUpdateHandler(new TimerHandler(4f, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				// Unregistering inside the callback stops the handler from firing again.
				unregisterUpdateHandler(pTimerHandler);

				// Stops the looping rotation, leaving the clock hand at whatever angle it has
				// reached.
				clockHand.clearEntityModifiers();
				bakerClose.setScale(0f);
				bakerOpen.setScale(1f);
				cake_1_flour.animate(new long[] { 100 }, new int[] { 4 });
				cake_2_flour.animate(new long[] { 100 }, new int[] { 4 });
				cake_3_flour.animate(new long[] { 100 }, new int[] { 4 });
				cake_4_flour.animate(new long[] { 100 }, new int[] { 4 });
				cake_5_flour.animate(new long[] { 100 }, new int[] { 4 });
				next_arrow.setScale(1f);
				// Set last so the next arrow tap goes to the decorating scene instead of baking
				// again.
				nextCount = 1;
				// Stops the ticking sound that began when baking started.
				SoundClass.getInstance().clockSound.pause();
			}
		}));

	}

	/**
	 * Opens the exit dialog: the overlay is shown at once, and the panel grows from nothing while
	 * spinning two full turns in 0.4 seconds. Its three touch areas are registered here and not
	 * when they are built.
	 */
	public void appearDialog() {

		transImg.setScale(1f);
		// Clears any closing animation still running so it cannot fight the opening one.
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(0.4f, 0, 1), new RotationModifier(0.4f, 0,
						720)));
		registerTouchArea(transImg);
		registerTouchArea(noButton);
		registerTouchArea(yesButton);

	}

	/**
	 * Builds the hidden exit dialog on the HUD: a full-screen overlay that holds the panel, with
	 * yes and no buttons on the panel.
	 */
	private void dialog() {
		transImg = new AnimatedSprite(0, 0, 480, 800, dialogueRegion,
				ResMgr().vbom) {
			// Returns true for every touch, so touches on the overlay stop there.
			public boolean onAreaTouched(final TouchEvent e, final float x,
					final float y) {
				if (e.isActionDown()) {
				}
				return true;
			}
		};
		ResMgr().activity.hud.attachChild(transImg);
		transImg.animate(new long[] { 1 }, new int[] { 4 });
		transImg.setScale(0f);

		dialog = new AnimatedSprite(10, 300, 460, 317, dialogueRegion,
				ResMgr().vbom);
		transImg.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 2 });
		dialog.setScale(0f);
		yesButton = new AnimatedSprite(55, 155, 174, 81, dialogueRegion,
				ResMgr().vbom) {
			public boolean onAreaTouched(final TouchEvent e, final float x,
					final float y) {
				if (e.isActionDown()) {
					// Yes ends the whole process at once, without leaving through a scene change.
					System.exit(0);
				}
				return true;
			}
		};
		dialog.attachChild(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 3 });
		noButton = new AnimatedSprite(235, 155, 174, 81, dialogueRegion,
				ResMgr().vbom) {
			public boolean onAreaTouched(final TouchEvent e, final float x,
					final float y) {
				if (e.isActionDown()) {
					// No runs the opening animation in reverse and hides the overlay straight
					// away.
					dialog.registerEntityModifier(new ParallelEntityModifier(
							new ScaleModifier(0.4f, 1, 0),
							new RotationModifier(0.4f, 720, 0)));
					transImg.setScale(0f);
				}
				return true;
			}
		};
		dialog.attachChild(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 0 });
	}

}
