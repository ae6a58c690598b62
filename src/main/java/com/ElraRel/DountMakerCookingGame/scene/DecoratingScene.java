/*
 * Builds and runs a donut decorating screen on an AndEngine scene and its HUD. createDecorating
 * must run first: it creates a background, a donut on a stick, and four category buttons that
 * slide in. Each button raises a panel of four choices from below the screen. A choice applies a
 * background frame, an icing overlay, a draggable sweet or a draggable side order, lowers the
 * panel and re-enables the buttons. Choosing an icing or a sweet reveals a next arrow, which swaps
 * the category buttons for a row that saves, shares, starts eating or opens a store page. The
 * lists and the `selected` tag are the state these touch handlers share, and appearDialog shows a
 * yes/no dialog built at setup.
 */
package com.ElraRel.DountMakerCookingGame.scene;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;

import com.ElraRel.DountMakerCookingGame.manager.ResourceManager;
import com.ElraRel.DountMakerCookingGame.manager.SceneManager;

import java.io.File;
import java.util.ArrayList;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.ScreenCapture;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseBounceInOut;
import org.andengine.util.modifier.ease.EaseBounceOut;

/**
 * A scene whose sprites all draw frames from two tiled regions. Touch handling lives in anonymous
 * AnimatedSprite subclasses that read and change the fields below.
 */
public class DecoratingScene extends Scene {

	/**
	 * Tiled region of 33 frames loaded in createDecorating. Every non-dialog sprite shows one
	 * frame of it, so any frame index passed to animate here must lie in 0..32.
	 */
	TiledTextureRegion decorationRegion;
	/**
	 * Tiled region of 5 frames for the dialog overlay, box and buttons, so its frame indices must
	 * lie in 0..4.
	 */
	TiledTextureRegion dialogueRegion;
	//Sprites
	private AnimatedSprite bg_AnimatedSprite;
	/**
	 * Most of these are created by the helpers createDecorating calls. save_btn, mail_btn,
	 * eating_btn and more_btn stay null until the next arrow runs eating_sprites.
	 */
	AnimatedSprite next_arrow, sideOrder_AnimatedSprite, dialog,
	transImg, yesButton, noButton, selectedDonut, stick, save_btn, mail_btn, icing_btn, eating_btn,
	more_btn, bg_btn, sweet_btn, sideOrder_btn, icing_icon_1, icing_icon_2,
	icing_icon_3, icing_icon_4, selected_Icing, sweets_icon_1, sweets_icon_2, sweets_icon_3, sweets_icon_4,
	sideOrder_1_icon, sideOrder_2_icon, sideOrder_3_icon, sideOrder_4_icon,
	bg_1_icon, bg_2_icon, bg_3_icon, bg_4_icon, basket,  
	bg_itemHolder, icing_itemHolder, sweets_itemHolder, sideOrder_itemHolder;

	/**
	 * The four choice panels. Any panel can be sent back to its resting point below the screen at
	 * (30, 810) in one loop.
	 */
	ArrayList<Sprite> item_Holder_ArrayList =  new ArrayList<Sprite>();
	/**
	 * The four category buttons. The next arrow moves them all to (30, 810) to clear the top row
	 * for the eating buttons.
	 */
	ArrayList<Sprite> Main_btn_ArrayList =  new ArrayList<Sprite>();
	/**
	 * The donut, its icing overlay and every sweet placed so far. The next arrow removes their
	 * touch areas, and a successful eating capture hides them.
	 */
	ArrayList<Sprite> Eating_Element_ArrayList =  new ArrayList<Sprite>();
	/**
	 * Side order sprites chosen so far. The next arrow goes through them to stop dragging. Each
	 * pick adds a newly created sprite, so earlier picks stay listed.
	 */
	ArrayList<Sprite> SideOrder_ArrayList =  new ArrayList<Sprite>();

	/**
	 * Tag "t1" to "t4" written by a sweet icon just before it calls sweets_on_screen. It is null
	 * until the first sweet pick, and sweets_on_screen calls equals on it.
	 */
	public String selected;
	/**
	 * Set to 1 when the delayed eating action runs.
	 */
	int eatCount;
	int click;

	/**
	 * Entry point that builds the whole screen. It must be called once before any touch reaches
	 * the scene, because the handlers dereference sprites created here.
	 */
	public void createDecorating()
	{

		// Asks the activity to show an interstitial ad before the scene is built.
		ResourceManager.getInstance().activity.admobInterstitial();

		// Binding on action down keeps later move events going to the area that took the down,
		// even after the finger leaves it. Dragging sweets and side orders needs this.
		// Front-to-back traversal tries the topmost registered areas first.
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
		this.setOnAreaTouchTraversalFrontToBack();

		// Loads the decorating atlas as a 33-frame tiled region. Every helper below uses this
		// region, so it must be loaded before they run.
		decorationRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/scene_Decoration/", 
				"Decorating_tp.xml", new int[]{0}, 33);

		// The dialog atlas has 5 frames, so dialog sprites use indices 0 to 4.
		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/", 
				"dialog.xml", new int[]{0}, 5);

		// Order matters. The background is attached first so it draws beneath everything. Basket
		// creates selectedDonut, and icing_icons attaches the icing overlay to it. The HUD items
		// are attached later, so they draw above the scene.
		Animation("bgAnim");
		Basket();
		Main_btns();
		icing_icons();
		bg_icons();
		sweets_icon();
		sideOrder_icons();
		NextArrow();
		dialog();

	}

	/**
	 * Creates the basket, which every draggable item collides against. It also creates the stick
	 * and the donut, which is the stick's child.
	 */
	private void Basket() {

		// The basket sits at the lower left, x 0 and y 720, on the 480x800 background, and acts as
		// the drop target for dragged items.
		basket = new AnimatedSprite(0, 720, 89, 89, decorationRegion, ResMgr().vbom);
		attachChild(basket);
		// A single frame with one duration just shows that frame.
		basket.animate(new long[]{1},new int[] {0});

		stick = new AnimatedSprite(210, 375, 42, 310, decorationRegion, ResMgr().vbom);
		attachChild(stick);
		stick.animate(new long[]{100},new int[] {27});

		// The donut is a child of the stick, so (-115, -170) is relative to the stick. The donut
		// draws up and to the left of the stick's top and moves with it.
		selectedDonut = new AnimatedSprite(-115, -170, 273, 273, decorationRegion, ResMgr().vbom);
		stick.attachChild(selectedDonut);
		selectedDonut.animate(new long[]{100},new int[] {32});

		// Listed so the next arrow stops its touches and the eating capture hides it.
		Eating_Element_ArrayList.add(selectedDonut);
	}

	/**
	 * Creates the next arrow on the HUD, hidden and with no touch area. Icing and sweet picks make
	 * it visible and register it.
	 */
	private void NextArrow() {

		next_arrow = new AnimatedSprite(349,350, 78, 78, decorationRegion, ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {

				// On a tap, the arrow first removes its own touch area so it cannot fire again. It
				// then parks itself far off screen at (1000, 1000).
				if (e.isActionDown()) {
					unregisterTouchArea(next_arrow);

					next_arrow.setVisible(false);
					next_arrow.setPosition(1000, 1000);

					// Sends all panels back below the screen and moves the category buttons to the
					// same point, which takes them out of the top row.
					for(int i=0;i<item_Holder_ArrayList.size();i++)
					{
						item_Holder_ArrayList.get(i).setPosition(30, 810);
					}

					for(int i=0;i<Main_btn_ArrayList.size();i++)
					{
						Main_btn_ArrayList.get(i).setPosition(30, 810);
					}
					// Stops touches on the donut, icing, sweets and side orders, so nothing can be
					// dragged once the decorating step ends.
					for(int i=0;i<Eating_Element_ArrayList.size();i++)
					{
						unregisterTouchArea(Eating_Element_ArrayList.get(i));
					}

					for(int i=0;i<SideOrder_ArrayList.size();i++)
					{
						unregisterTouchArea(SideOrder_ArrayList.get(i));
					}
					// Builds the second row of buttons that slide into the slots the category
					// buttons left.
					eating_sprites();
					basket.setVisible(false);

					// Sound plays unless the "soundInfo" preference is 1. A missing preference
					// reads as 0, which means sound is on.
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
					{
						SoundClass.getInstance().next.play();
					}
					return true;
				}

				return true;
			}
		};

		ResourceManager.getInstance().activity.hud.attachChild(next_arrow);
		next_arrow.setVisible(false);
		next_arrow.animate(new long[]{1},new int[] {22});
	}

	/**
	 * Called when a category button opens its panel. It removes the four category touch areas, so
	 * only panel items respond until register_all_btn runs.
	 */
	private void unregister_all_btn()
	{
		unregisterTouchArea(bg_btn);
		unregisterTouchArea(icing_btn);
		unregisterTouchArea(sweet_btn);
		unregisterTouchArea(sideOrder_btn);
		// Reverses the order in which touch areas are tried while a panel is open.
		// register_all_btn restores front-to-back.
		this.setOnAreaTouchTraversalBackToFront();
		if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
		{
			// Rewinding to 0 before play restarts the sound even if it is still playing from a
			// previous tap.
			SoundClass.getInstance().next.seekTo(0);
			SoundClass.getInstance().next.play();
		}
	}
	/**
	 * Called by every panel item after a choice. It re-registers the four category buttons and
	 * restores front-to-back traversal.
	 */
	private void register_all_btn()
	{
		registerTouchArea(bg_btn);
		registerTouchArea(icing_btn);
		registerTouchArea(sweet_btn);
		registerTouchArea(sideOrder_btn);
		this.setOnAreaTouchTraversalFrontToBack();
		if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
		{
			SoundClass.getInstance().click_option_sound.seekTo(0);
			SoundClass.getInstance().click_option_sound.play();
		}
	}

	/**
	 * Creates four category buttons that all start off screen at x -200, y 65. Each opens one
	 * panel.
	 */
	private void Main_btns() {

		// The background button raises bg_itemHolder. A MoveYModifier moves it from y 810 to y 250
		// in 0.5 s.
		bg_btn = new AnimatedSprite(-200, 65, 90, 90, decorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {

				if (e.isActionDown()) {
					bg_itemHolder.registerEntityModifier(new MoveYModifier(0.5f, 810, 250));
					unregister_all_btn();

					// This reset also covers the panel being opened. Its X becomes 30, but the
					// move modifier sets Y on each update starting from 810, so the panel still
					// slides up. Any other open panel drops back out of view.
					for(int i=0;i<item_Holder_ArrayList.size();i++)
					{
						item_Holder_ArrayList.get(i).setPosition(30, 810);
					}

					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
					{
						// unregister_all_btn has already played this sound, so it is started a
						// second time here.
						SoundClass.getInstance().next.play();
					}

					return true;
				}

				return true;
			}
		};
		attachChild(bg_btn);
		registerTouchArea(bg_btn);
		Main_btn_ArrayList.add(bg_btn);
		bg_btn.animate(new long[]{1},new int[] {5});
		// Staggered entry. The buttons wait 1.0, 1.3, 1.6 and 1.9 s, then bounce in over 0.5 s to
		// x 1, 120, 240 and 360. The background button lands at 1.5 s and the last one at 2.4 s,
		// about 120 px apart.
		bg_btn.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1.0f),new MoveXModifier(0.5f, bg_btn.getX(), 1, EaseBounceOut.getInstance())));
		// Endless pulse: the scale shrinks from 1 to 0.9 in 0.5 s, then grows back in 0.5 s, so
		// one cycle takes 1 s.
		bg_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f,1,0.9f),new ScaleModifier(0.5f,0.9f,1))));

		icing_btn = new AnimatedSprite(-200, 65, 90, 90, decorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {

				if (e.isActionDown()) {
					unregister_all_btn();

					// The icing button calls unregister_all_btn before registering the panel move.
					// The background button does the same two steps in the opposite order.
					icing_itemHolder.registerEntityModifier(new MoveYModifier(0.5f, 810, 250));

					for(int i=0;i<item_Holder_ArrayList.size();i++)
					{
						item_Holder_ArrayList.get(i).setPosition(30, 810);
					}

					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
					{
						SoundClass.getInstance().next.play();
					}

					return true;
				}



				return true;
			}
		};
		attachChild(icing_btn);
		registerTouchArea(icing_btn);
		Main_btn_ArrayList.add(icing_btn);
		icing_btn.animate(new long[]{1},new int[] {6});
		icing_btn.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1.3f),new MoveXModifier(0.5f, icing_btn.getX(), 120, EaseBounceOut.getInstance())));
		icing_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f,1,0.9f),new ScaleModifier(0.5f,0.9f,1))));

		sweet_btn = new AnimatedSprite(-200, 65, 90, 90, decorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {

				if (e.isActionDown()) {
					unregister_all_btn();

					sweets_itemHolder.registerEntityModifier(new MoveYModifier(0.5f, 810, 250));

					for(int i=0;i<item_Holder_ArrayList.size();i++)
					{
						item_Holder_ArrayList.get(i).setPosition(30, 810);
					}

					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
					{
						SoundClass.getInstance().next.play();
					}
					return true;
				}
				return true;
			}
		};
		attachChild(sweet_btn);
		registerTouchArea(sweet_btn);
		Main_btn_ArrayList.add(sweet_btn);
		sweet_btn.animate(new long[]{1},new int[] {8});
		sweet_btn.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1.6f),new MoveXModifier(0.5f, sweet_btn.getX(), 240, EaseBounceOut.getInstance())));
		sweet_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f,1,0.9f),new ScaleModifier(0.5f,0.9f,1))));

		sideOrder_btn = new AnimatedSprite(-200, 65, 90, 90, decorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {

				if (e.isActionDown()) {
					unregister_all_btn();

					sideOrder_itemHolder.registerEntityModifier(new MoveYModifier(0.5f, 810, 250));

					for(int i=0;i<item_Holder_ArrayList.size();i++)
					{
						item_Holder_ArrayList.get(i).setPosition(30, 810);
					}

					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
					{
						// Only this category button rewinds the sound before playing it.
						SoundClass.getInstance().next.seekTo(0);
						SoundClass.getInstance().next.play();
					}
					return true;
				}
				return true;
			}
		};
		attachChild(sideOrder_btn);
		registerTouchArea(sideOrder_btn);
		Main_btn_ArrayList.add(sideOrder_btn);
		sideOrder_btn.animate(new long[]{1},new int[] {7});
		sideOrder_btn.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1.9f),new MoveXModifier(0.5f, sideOrder_btn.getX(), 360, EaseBounceOut.getInstance())));
		sideOrder_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f,1,0.9f),new ScaleModifier(0.5f,0.9f,1))));
	}
	/**
	 * Builds the background panel on the HUD, 430x344 and parked at y 810 below the 800-tall
	 * screen. It holds four icons laid out 2x2.
	 */
	private void bg_icons() {
		bg_itemHolder = new AnimatedSprite(30, 810, 430, 344, decorationRegion, ResMgr().vbom);
		ResourceManager.getInstance().activity.hud.attachChild(bg_itemHolder);
		bg_itemHolder.animate(new long[]{1},new int[] {21});

		item_Holder_ArrayList.add(bg_itemHolder);

		// Icon coordinates are relative to the panel. Columns sit at x 90 and 260, and rows at y
		// 26 and 176.
		bg_1_icon = new AnimatedSprite(90, 26, 100, 130, decorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {

				// Shows the background frame that matches the icon, 1 to 4, and sends the panel
				// back down from 250 to 810. Background picks leave the next arrow as it is.
				if (e.isActionDown()) {
					register_all_btn();
					// bg_AnimatedSprite is created by Animation("bgAnim") in createDecorating,
					// which runs before these icons can be touched.
					bg_AnimatedSprite.setVisible(true);
					bg_AnimatedSprite.animate(new long[]{200},new int[] {1});

					bg_itemHolder.registerEntityModifier(new MoveYModifier(0.5f, 250, 810));


					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
					{
						SoundClass.getInstance().next.play();
					}
				}


				return true;
			}
		};
		bg_itemHolder.attachChild(bg_1_icon);
		registerTouchArea(bg_1_icon);

		bg_1_icon.animate(new long[]{1},new int[] {1});

		bg_2_icon = new AnimatedSprite(260, 26, 100, 130, decorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {

				if (e.isActionDown()) {
					register_all_btn();
					bg_AnimatedSprite.setVisible(true);
					bg_AnimatedSprite.animate(new long[]{200},new int[] {2});
					bg_itemHolder.registerEntityModifier(new MoveYModifier(0.5f, 250, 810));

					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
					{
						SoundClass.getInstance().next.play();
					}
				}

				return true;
			}
		};
		bg_itemHolder.attachChild(bg_2_icon);
		registerTouchArea(bg_2_icon);

		bg_2_icon.animate(new long[]{1},new int[] {2});

		bg_3_icon = new AnimatedSprite(90, 176, 100, 130, decorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {

				if (e.isActionDown()) {
					register_all_btn();
					bg_AnimatedSprite.setVisible(true);
					bg_AnimatedSprite.animate(new long[]{200},new int[] {3});
					bg_itemHolder.registerEntityModifier(new MoveYModifier(0.5f, 250, 810));

					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
					{
						SoundClass.getInstance().next.play();
					}
				}

				return true;
			}
		};
		bg_itemHolder.attachChild(bg_3_icon);
		registerTouchArea(bg_3_icon);
		bg_3_icon.animate(new long[]{1},new int[] {3});

		bg_4_icon = new AnimatedSprite(260, 176, 100, 130, decorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {

				if (e.isActionDown()) {
					register_all_btn();
					bg_AnimatedSprite.setVisible(true);
					bg_AnimatedSprite.animate(new long[]{200},new int[] {4});
					bg_itemHolder.registerEntityModifier(new MoveYModifier(0.5f, 250, 810));

					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
					{
						SoundClass.getInstance().next.play();
					}

				}

				return true;
			}
		};
		bg_itemHolder.attachChild(bg_4_icon);
		registerTouchArea(bg_4_icon);
		bg_4_icon.animate(new long[]{1},new int[] {4});

	}


	/**
	 * Builds the icing panel and the icing overlay. One of four icing frames, 17 to 20, is shown
	 * over the donut.
	 */
	private void icing_icons() {

		icing_itemHolder = new AnimatedSprite(30, 810, 430, 344, decorationRegion, ResMgr().vbom);
		ResourceManager.getInstance().activity.hud.attachChild(icing_itemHolder);
		icing_itemHolder.animate(new long[]{1},new int[] {21});

		item_Holder_ArrayList.add(icing_itemHolder);

		// Same 273x273 size as the donut at local (0, 0), so the overlay covers the donut exactly.
		// It moves with the stick as a grandchild.
		selected_Icing = new AnimatedSprite(0, 0, 273, 273, decorationRegion, ResMgr().vbom);
		selectedDonut.attachChild(selected_Icing);
		selected_Icing.setVisible(false);
		// Listed so the eating capture hides it together with the donut.
		Eating_Element_ArrayList.add(selected_Icing);

		icing_icon_1 = new AnimatedSprite(105, 86, 60, 60, decorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {

				if (e.isActionDown()) {
					register_all_btn();
					// Picking icing shows the overlay in the icon's frame and makes the next arrow
					// visible and touchable.
					selected_Icing.setVisible(true);
					selected_Icing.animate(new long[]{1},new int[] {17});

					next_arrow.setVisible(true);
					// Every icing or sweet pick registers the arrow again while it is already
					// visible.
					registerTouchArea(next_arrow);

					icing_itemHolder.registerEntityModifier(new MoveYModifier(0.5f, 250, 810));

					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
					{
						SoundClass.getInstance().next.play();
					}
				}

				return true;
			}
		};
		icing_itemHolder.attachChild(icing_icon_1);
		registerTouchArea(icing_icon_1);
		icing_icon_1.animate(new long[]{1},new int[] {17});

		icing_icon_2 = new AnimatedSprite(270, 86, 60, 60, decorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {

				if (e.isActionDown()) {
					register_all_btn();
					selected_Icing.setVisible(true);
					selected_Icing.animate(new long[]{1},new int[] {18});
					next_arrow.setVisible(true);
					registerTouchArea(next_arrow);

					icing_itemHolder.registerEntityModifier(new MoveYModifier(0.5f, 250, 810));

					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
					{
						SoundClass.getInstance().next.play();
					}

				}

				return true;
			}
		};
		icing_itemHolder.attachChild(icing_icon_2);
		registerTouchArea(icing_icon_2);
		icing_icon_2.animate(new long[]{1},new int[] {18});

		icing_icon_3 = new AnimatedSprite(105, 220, 60, 60, decorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {

				if (e.isActionDown()) {


					register_all_btn();
					selected_Icing.setVisible(true);
					selected_Icing.animate(new long[]{1},new int[] {19});
					next_arrow.setVisible(true);
					registerTouchArea(next_arrow);

					icing_itemHolder.registerEntityModifier(new MoveYModifier(0.5f, 250, 810));

					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
					{
						SoundClass.getInstance().next.play();
					}

				}

				return true;
			}
		};
		icing_itemHolder.attachChild(icing_icon_3);

		registerTouchArea(icing_icon_3);
		icing_icon_3.animate(new long[]{1},new int[] {19});

		icing_icon_4 = new AnimatedSprite(270, 220, 60, 60, decorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {

				if (e.isActionDown()) {

					register_all_btn();
					selected_Icing.setVisible(true);
					selected_Icing.animate(new long[]{1},new int[] {20});

					next_arrow.setVisible(true);
					registerTouchArea(next_arrow);

					icing_itemHolder.registerEntityModifier(new MoveYModifier(0.5f, 250, 810));
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
					{
						SoundClass.getInstance().next.play();
					}


				}

				return true;
			}
		};
		icing_itemHolder.attachChild(icing_icon_4);

		registerTouchArea(icing_icon_4);
		icing_icon_4.animate(new long[]{1},new int[] {20});

	}

	/**
	 * Builds the sweets panel. Each icon stores its tag in `selected` and then calls
	 * sweets_on_screen, which places a new sweet that can be dragged.
	 */
	private void sweets_icon() {

		sweets_itemHolder = new AnimatedSprite(30, 810, 430, 344, decorationRegion, ResMgr().vbom);
		ResourceManager.getInstance().activity.hud.attachChild(sweets_itemHolder);
		sweets_itemHolder.animate(new long[]{1},new int[] {21});

		item_Holder_ArrayList.add(sweets_itemHolder);

		sweets_icon_1 = new AnimatedSprite(90, 56, 74, 79, decorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {

				if (e.isActionDown()) {
					register_all_btn();
					// The tag must be set before sweets_on_screen runs, because that method picks
					// the sprite to attach by comparing `selected`.
					selected = "t1";
					sweets_on_screen();
					next_arrow.setVisible(true);
					registerTouchArea(next_arrow);

					sweets_itemHolder.registerEntityModifier(new MoveYModifier(0.5f, 250, 810));

					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
					{
						SoundClass.getInstance().next.play();
					}

				}

				return true;
			}
		};
		sweets_itemHolder.attachChild(sweets_icon_1);
		registerTouchArea(sweets_icon_1);
		sweets_icon_1.animate(new long[]{1},new int[] {28});

		sweets_icon_2 = new AnimatedSprite(255, 56, 74, 79, decorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {

				if (e.isActionDown()) {
					register_all_btn();
					selected = "t2";
					sweets_on_screen();
					next_arrow.setVisible(true);
					registerTouchArea(next_arrow);

					sweets_itemHolder.registerEntityModifier(new MoveYModifier(0.5f, 250, 810));

					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
					{
						SoundClass.getInstance().next.play();
					}

				}

				return true;
			}
		};
		sweets_itemHolder.attachChild(sweets_icon_2);
		registerTouchArea(sweets_icon_2);
		sweets_icon_2.animate(new long[]{1},new int[] {29});

		sweets_icon_3 = new AnimatedSprite(90, 200, 74, 79, decorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {

				if (e.isActionDown()) {
					register_all_btn();
					selected = "t3";
					sweets_on_screen();
					next_arrow.setVisible(true);
					registerTouchArea(next_arrow);

					sweets_itemHolder.registerEntityModifier(new MoveYModifier(0.5f, 250, 810));

					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
					{
						SoundClass.getInstance().next.play();
					}
				}

				return true;
			}
		};
		sweets_itemHolder.attachChild(sweets_icon_3);
		registerTouchArea(sweets_icon_3);
		sweets_icon_3.animate(new long[]{1},new int[] {30});

		sweets_icon_4 = new AnimatedSprite(255, 200, 74, 79, decorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {

				if (e.isActionDown()) {
					register_all_btn();
					selected = "t4";
					sweets_on_screen();
					next_arrow.setVisible(true);
					registerTouchArea(next_arrow);

					sweets_itemHolder.registerEntityModifier(new MoveYModifier(0.5f, 250, 810));

					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
					{
						SoundClass.getInstance().next.play();
					}

				}

				return true;
			}
		};
		sweets_itemHolder.attachChild(sweets_icon_4);
		registerTouchArea(sweets_icon_4);
		sweets_icon_4.animate(new long[]{1},new int[] {31});
	}

	// Places a draggable copy of the selected sweet; dropping it on the basket hides it
	private void sweets_on_screen() {

		// Each call builds four candidate sprites at (26, 520), 120x120, and attaches only the one
		// whose tag matches `selected`. Every pick adds one more sweet, so several can be on
		// screen at once.
		AnimatedSprite sweet_1 = new AnimatedSprite(26, 520, 120, 120, decorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {

				if (e.isActionMove()) {
					// Centers the sprite under the finger. A touch at (200, 400) on a 120x120
					// sweet moves it to (140, 340).
					setPosition(e.getX()-(getWidth()/2), e.getY()-(getHeight()/2));

					// Dropping onto the basket only hides the sweet. It stays attached, registered
					// and listed.
					if(this.collidesWith(basket))
					{
						setVisible(false);
					}
				}
				return true;
			}};

			// "t1" attaches the sweet with frame 28. "t2" to "t4" map in turn to frames 29 to 31,
			// the same frames their icons show.
			if(selected.equals("t1"))
			{
				attachChild(sweet_1);
				registerTouchArea(sweet_1);
				sweet_1.animate(new long[]{1},new int[] {28});

				Eating_Element_ArrayList.add(sweet_1);
			}

			AnimatedSprite sweet_2 = new AnimatedSprite(26, 520, 120, 120, decorationRegion, ResMgr().vbom) {
				@Override
				public boolean onAreaTouched(TouchEvent e, float x, float y) {

					if (e.isActionMove()) {
						setPosition(e.getX()-(getWidth()/2), e.getY()-(getHeight()/2));

						if(this.collidesWith(basket))
						{
							setVisible(false);
						}
					}
					return true;
				}};

				if(selected.equals("t2"))
				{
					attachChild(sweet_2);
					registerTouchArea(sweet_2);
					sweet_2.animate(new long[]{1},new int[] {29});
					Eating_Element_ArrayList.add(sweet_2);
				}

				AnimatedSprite sweet_3 = new AnimatedSprite(26, 520, 120, 120, decorationRegion, ResMgr().vbom) {
					@Override
					public boolean onAreaTouched(TouchEvent e, float x, float y) {

						if (e.isActionMove()) {
							setPosition(e.getX()-(getWidth()/2), e.getY()-(getHeight()/2));
							if(this.collidesWith(basket))
							{
								setVisible(false);
							}
						}
						return true;
					}};

					if(selected.equals("t3"))
					{
						attachChild(sweet_3);
						registerTouchArea(sweet_3);
						sweet_3.animate(new long[]{1},new int[] {30});
						Eating_Element_ArrayList.add(sweet_3);
					}

					AnimatedSprite sweet_4 = new AnimatedSprite(26, 520, 120, 120, decorationRegion, ResMgr().vbom) {
						@Override
						public boolean onAreaTouched(TouchEvent e, float x, float y) {

							if (e.isActionMove()) {
								setPosition(e.getX()-(getWidth()/2), e.getY()-(getHeight()/2));

								if(this.collidesWith(basket))
								{
									setVisible(false);
								}
							}
							return true;
						}};

						if(selected.equals("t4"))
						{
							attachChild(sweet_4);
							registerTouchArea(sweet_4);
							sweet_4.animate(new long[]{1},new int[] {31});
							Eating_Element_ArrayList.add(sweet_4);
						}


	}

	/**
	 * Builds the side-order panel. Each icon creates a new draggable side order through
	 * SelectedSideOrder and then sets its frame, size and position.
	 */
	private void sideOrder_icons() {


		sideOrder_itemHolder = new AnimatedSprite(30, 810, 430, 344, decorationRegion, ResMgr().vbom);
		ResourceManager.getInstance().activity.hud.attachChild(sideOrder_itemHolder);
		sideOrder_itemHolder.animate(new long[]{1},new int[] {21});

		item_Holder_ArrayList.add(sideOrder_itemHolder);

		sideOrder_1_icon = new AnimatedSprite(90, 46, 100, 90, decorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {

				if (e.isActionDown()) {
					register_all_btn();
					// SelectedSideOrder replaces the field with a fresh sprite, so the next three
					// lines change only the new one.
					SelectedSideOrder();

					sideOrder_AnimatedSprite.animate(new long[]{200},new int[] {23});
					// The size and position set here replace the constructor's 200x315 at (330,
					// 410). Frames 23 and 24 use 166x128 at (310, 500). Frames 25 and 26 use
					// 170x280 at (310, 400).
					sideOrder_AnimatedSprite.setSize(166, 128);
					sideOrder_AnimatedSprite.setPosition(310, 500);

					// The next arrow needs this list to switch off dragging. Side orders are not
					// in the eating list, so the eating capture leaves them visible.
					SideOrder_ArrayList.add(sideOrder_AnimatedSprite);

					sideOrder_itemHolder.registerEntityModifier(new MoveYModifier(0.5f, 250, 810));

					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
					{
						SoundClass.getInstance().next.play();
					}
				}

				return true;
			}
		};
		sideOrder_itemHolder.attachChild(sideOrder_1_icon);
		registerTouchArea(sideOrder_1_icon);
		sideOrder_1_icon.animate(new long[]{1},new int[] {23});


		sideOrder_2_icon = new AnimatedSprite(260, 46, 100, 90, decorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {

				if (e.isActionDown()) {
					register_all_btn();
					SelectedSideOrder();
					sideOrder_AnimatedSprite.animate(new long[]{200},new int[] {24});
					sideOrder_AnimatedSprite.setSize(166, 128);
					sideOrder_AnimatedSprite.setPosition(310, 500);

					SideOrder_ArrayList.add(sideOrder_AnimatedSprite);

					sideOrder_itemHolder.registerEntityModifier(new MoveYModifier(0.5f, 250, 810));

					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
					{
						SoundClass.getInstance().next.play();
					}
				}

				return true;
			}
		};
		sideOrder_itemHolder.attachChild(sideOrder_2_icon);
		registerTouchArea(sideOrder_2_icon);
		sideOrder_2_icon.animate(new long[]{1},new int[] {24});

		// Unlike the first two icons, this icon is 90 wide and 100 tall.
		sideOrder_3_icon = new AnimatedSprite(90, 176, 90, 100, decorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {

				if (e.isActionDown()) {
					register_all_btn();
					SelectedSideOrder();
					sideOrder_AnimatedSprite.animate(new long[]{200},new int[] {25});
					sideOrder_AnimatedSprite.setSize(170, 280);
					sideOrder_AnimatedSprite.setPosition(310,400);

					SideOrder_ArrayList.add(sideOrder_AnimatedSprite);

					sideOrder_itemHolder.registerEntityModifier(new MoveYModifier(0.5f, 250, 810));

					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
					{
						SoundClass.getInstance().next.play();
					}

				}

				return true;
			}
		};
		sideOrder_itemHolder.attachChild(sideOrder_3_icon);

		registerTouchArea(sideOrder_3_icon);
		sideOrder_3_icon.animate(new long[]{1},new int[] {25});

		sideOrder_4_icon = new AnimatedSprite(280, 181, 70, 100, decorationRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {

				if (e.isActionDown()) {

					register_all_btn();
					SelectedSideOrder();
					sideOrder_AnimatedSprite.animate(new long[]{200},new int[] {26});
					sideOrder_AnimatedSprite.setSize(170, 280);
					sideOrder_AnimatedSprite.setPosition(310, 400);

					SideOrder_ArrayList.add(sideOrder_AnimatedSprite);

					sideOrder_itemHolder.registerEntityModifier(new MoveYModifier(0.5f, 250, 810));

					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
					{
						SoundClass.getInstance().next.play();
					}

				}

				return true;
			}
		};
		sideOrder_itemHolder.attachChild(sideOrder_4_icon);
		registerTouchArea(sideOrder_4_icon);
		sideOrder_4_icon.animate(new long[]{1},new int[] {26});
	}

	/**
	 * Creates a side order that can be dragged and stores it in sideOrder_AnimatedSprite. Any
	 * earlier side order stays attached and registered, so each pick adds another one to the
	 * scene.
	 */
	private void SelectedSideOrder() {

			sideOrder_AnimatedSprite = new AnimatedSprite(330,410, 200, 315, decorationRegion, ResMgr().vbom) {
				@Override
				public boolean onAreaTouched(TouchEvent e, float x, float y) {

					if (e.isActionMove()) {
						// Same centering drag as the sweets, and touching the basket hides the
						// sprite without detaching it.
						setPosition(e.getX()-(getWidth()/2), e.getY()-(getHeight()/2));
						if(this.collidesWith(basket))
						{
							setVisible(false);
						}
					}

					return true;
				}
			};
			attachChild(sideOrder_AnimatedSprite);
			registerTouchArea(sideOrder_AnimatedSprite);
	}
	/**
	 * Builds the save, share, eat and more buttons that the next arrow brings in. They slide from
	 * -200 to x 1, 120, 240 and 360 in 1.0, 1.3, 1.6 and 1.9 s. They use different durations where
	 * the category buttons used delays.
	 */
	private void eating_sprites() {
				//camera icon

				save_btn = new AnimatedSprite(-200, 65, 90, 90, decorationRegion, ResMgr().vbom) {
					@Override
					public boolean onAreaTouched(TouchEvent e, float x, float y) {

						if (e.isActionDown()) {
							// Shows the pressed frame, then a one-shot 0.5 s timer restores the
							// normal frame and runs the action. The other three buttons use the
							// same pattern.
							save_btn.animate(new long[]{1},new int[] {16});
							
							registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {
								
								@Override
								public void onTimePassed(TimerHandler pTimerHandler) {
									// Unregistering inside the callback keeps the handler from
									// firing again every 0.5 s.
									unregisterUpdateHandler(pTimerHandler);
									save_btn.animate(new long[]{100},new int[] {15});
									// Writes the screenshot that the share button sends.
									capture_image();
								}
							}));
							if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
							{
								SoundClass.getInstance().camera_sound.seekTo(0);
								SoundClass.getInstance().camera_sound.play();
							}

							return true;
						}
						return true;
					}
				};
				attachChild(save_btn);
				save_btn.animate(new long[]{1},new int[] {15});
				registerTouchArea(save_btn);
				save_btn.registerEntityModifier(new MoveXModifier(1.0f, -200, 1, EaseBounceInOut.getInstance()));
				save_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f,1,0.9f),new ScaleModifier(0.5f,0.9f,1))));

				//mail icon
				mail_btn = new AnimatedSprite(-200, 65, 90, 90, decorationRegion, ResMgr().vbom) {
					@Override
					public boolean onAreaTouched(TouchEvent e, float x, float y) {

						if (e.isActionDown()) {
							mail_btn.animate(new long[]{100},new int[] {12});
							
							registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {
								
								@Override
								public void onTimePassed(TimerHandler pTimerHandler) {
									unregisterUpdateHandler(pTimerHandler);
									mail_btn.animate(new long[]{100},new int[] {11});
									// Builds its path by hand to match the folder and file name
									// that capture_image writes. Changing one path without the
									// other breaks sharing.
									File savedImage = new File(
											Environment.getExternalStorageDirectory()  
											+ "/Sample Studio/Sample Studio.png");  

									Intent sendIntent = new Intent();
									sendIntent.setAction(Intent.ACTION_SEND);
									sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(savedImage));      
									sendIntent.setType("image/png");

									// The chooser lets the user choose which app receives the PNG
									// through EXTRA_STREAM.
									ResourceManager.getInstance().activity.startActivity(Intent.createChooser(sendIntent, "Picture Share"));
								
								}
							}));
						}
						return true;
					}
				};
				attachChild(mail_btn);
				registerTouchArea(mail_btn);
				mail_btn.animate(new long[]{1},new int[] {11});
				mail_btn.registerEntityModifier(new MoveXModifier(1.3f, -200, 120, EaseBounceInOut.getInstance()));
				mail_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f,1,0.9f),new ScaleModifier(0.5f,0.9f,1))));

				//eating
				eating_btn = new AnimatedSprite(-200, 65, 90, 90, decorationRegion, ResMgr().vbom) {
					@Override
					public boolean onAreaTouched(TouchEvent e, float x, float y) {

						if (e.isActionDown()) {
							eating_btn.animate(new long[]{1},new int[] {10});
							
							registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {
								
								@Override
								public void onTimePassed(TimerHandler pTimerHandler) {
									
									unregisterUpdateHandler(pTimerHandler);
									eating_btn.animate(new long[]{100},new int[] {9});
									// Removes its own touch area so eating can be started only
									// once. It then captures the screen and sends all four
									// eating-row buttons off to (-1000, -1000).
									eatCount = 1;
									unregisterTouchArea(eating_btn);

									// The capture callback hides the decorated donut and then
									// hands control to the activity's eating view.
									capture_image_Eating();
									ResourceManager.getInstance().activity.toastOnUIThread("Start Eating");
									save_btn.setPosition(-1000, -1000);
									mail_btn.setPosition(-1000, -1000);
									eating_btn.setPosition(-1000, -1000);
									more_btn.setPosition(-1000, -1000);
								}
							}));
						}
						return true;
					}
				};
				attachChild(eating_btn);
				registerTouchArea(eating_btn);
				eating_btn.animate(new long[]{1},new int[] {9});
				eating_btn.registerEntityModifier(new MoveXModifier(1.6f, -200, 240, EaseBounceInOut.getInstance()));
				eating_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f,1,0.9f),new ScaleModifier(0.5f,0.9f,1))));

				//more
				more_btn = new AnimatedSprite(-200, 65, 90, 90, decorationRegion, ResMgr().vbom) {
					@Override
					public boolean onAreaTouched(TouchEvent e, float x, float y) {

						if (e.isActionDown()) {
							more_btn.animate(new long[]{1},new int[] {14});
							registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {
								
								@Override
								public void onTimePassed(TimerHandler pTimerHandler) {
									unregisterUpdateHandler(pTimerHandler);
									more_btn.animate(new long[]{100},new int[] {13});


									// Opens the store app with a market URI. If no activity
									// handles that scheme, ActivityNotFoundException is thrown and
									// the web store page opens instead.
									try {
										ResMgr().activity.startActivity(new Intent(Intent.ACTION_VIEW,
												Uri.parse("market://developer?id=Sample+Studio")));
									} catch(ActivityNotFoundException e) {
										ResMgr().activity.startActivity(new Intent(Intent.ACTION_VIEW,
												Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
									}

								}
							}));
						}
						return true;
					}
				};
				attachChild(more_btn);
				more_btn.animate(new long[]{1},new int[] {13});
				registerTouchArea(more_btn);
				more_btn.registerEntityModifier(new MoveXModifier(1.9f, -200, 360, EaseBounceInOut.getInstance()));
				more_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f,1,0.9f),new ScaleModifier(0.5f,0.9f,1))));

	}

	/**
	 * Captures the full display, in device pixels, to a PNG in a folder on external storage. It
	 * then hides every eating element and calls the activity's show_eating_xml.
	 */
	public void capture_image_Eating()
	{
		DisplayMetrics dm = new DisplayMetrics();
		// The capture rectangle uses the device's pixel size from DisplayMetrics. It is not the
		// 480x800 layout size used for the sprites.
		ResourceManager.getInstance().activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenHeight = dm.heightPixels;
		int screenWidth = dm.widthPixels;
		Debug.e("screenHeight"+screenHeight);
		Debug.e("screenWidth"+screenWidth);

		ScreenCapture snapShot = new ScreenCapture();

		// mkdir creates only this one folder level and does nothing when the folder already
		// exists.
		File eatingFolder  = new File(Environment.getExternalStorageDirectory() + "/EatingFolder");      
		if (!eatingFolder.exists())
		{
			eatingFolder.mkdir();   
		}

		// ScreenCapture does its work while being drawn, so it has to be attached, and the HUD is
		// used here.
		ResourceManager.getInstance().activity.hud.attachChild(snapShot);

		snapShot.capture(0, 0, screenWidth, screenHeight,  eatingFolder.getAbsolutePath()+"/image_to_eat.png", new ScreenCapture.IScreenCaptureCallback() {

			@Override
			public void onScreenCaptured(final String pPath) {

				// Hides the donut, icing and placed sweets only after the file is written, so they
				// still appear in the saved image.
				for(int i=0;i<Eating_Element_ArrayList.size();i++)
				{
					
					Eating_Element_ArrayList.get(i).setVisible(false);
				}
				
				ResourceManager.getInstance().activity.show_eating_xml();
			}

			@Override
			public void onScreenCaptureFailed(final String pPath, final Exception pException) {
				// On failure the elements stay visible and the eating view is not opened.
				ResourceManager.getInstance().activity.toastOnUIThread("Image not capture");
			}
		});
	}

	/**
	 * Same full-screen capture as capture_image_Eating, but it writes to the fixed folder and file
	 * name the share button reads, and then only shows a toast.
	 */
	public void capture_image()
	{
		DisplayMetrics dm = new DisplayMetrics();
		ResourceManager.getInstance().activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenHeight = dm.heightPixels;
		int screenWidth = dm.widthPixels;
		Debug.e("screenHeight"+screenHeight);
		Debug.e("screenWidth"+screenWidth);

		ScreenCapture snapShot = new ScreenCapture();

		File saveFolder  = new File(Environment.getExternalStorageDirectory() + "/Sample Studio");      
		if (!saveFolder.exists())
		{
			saveFolder.mkdir();     
		}

		ResourceManager.getInstance().activity.hud.attachChild(snapShot);
		snapShot.capture(0, 0, screenWidth, screenHeight,  saveFolder.getAbsolutePath()+"/Sample Studio.png", new ScreenCapture.IScreenCaptureCallback() {

			@Override
			public void onScreenCaptured(final String pPath) {
				ResourceManager.getInstance().activity.toastOnUIThread("Image Save in SD Card in Sample Studio Directory");
			}

			@Override
			public void onScreenCaptureFailed(final String pPath, final Exception pException) {
				ResourceManager.getInstance().activity.toastOnUIThread("Image not capture");
			}
		});
	}

	/**
	 * Only the name "bgAnim" creates anything: a full-screen 480x800 background starting at frame
	 * 2. Any other name does nothing and leaves bg_AnimatedSprite null.
	 */
	private void Animation(String animName)
	{
		if(animName.equals("bgAnim"))
		{
			bg_AnimatedSprite= new AnimatedSprite(0, 0, 480, 800, decorationRegion, ResourceManager.getInstance().vbom);
			attachChild(bg_AnimatedSprite);
			bg_AnimatedSprite.animate(new long[]{100},new int[] {2});
		}
	}

	/**
	 * Shows the yes/no dialog built by dialog(). The overlay goes from scale 0 to 1, and the box
	 * pops in by scaling from 0 to 1 while turning 720° in 0.4 s.
	 */
	public void appearDialog()
	{
		// The overlay and buttons were never registered at setup, so they accept touches only
		// after this call.
		registerTouchArea(transImg);
		registerTouchArea(noButton);
		registerTouchArea(yesButton);
		transImg.setScale(1f);

		// Clearing first lets a repeated call restart the pop-in instead of stacking a second
		// modifier.
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 0, 1),
				new RotationModifier(0.4f, 0, 720)));

		this.setOnAreaTouchTraversalFrontToBack();
		// Hides the activity's image view so it does not cover the dialog.
		ResMgr().activity.setVisibleInvisibleToImageView(View.INVISIBLE);
	}

	/**
	 * Builds the dialog on the HUD at scale 0. The box is a child of the full-screen overlay and
	 * the buttons are children of the box, so all of them scale with their parent.
	 */
	private void dialog()
	{

		transImg = new AnimatedSprite(0,0, 480, 800, dialogueRegion, ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y)
			{
				// The overlay returns true for every event, so a touch on it counts as handled.
				if(e.isActionDown())
				{

				}
				return true;
			}
		};
		ResourceManager.getInstance().activity.hud.attachChild(transImg);
		transImg.animate(new long[]{1},new int[] {4});
		// Scale 0 keeps the overlay invisible until appearDialog sets it back to 1.
		transImg.setScale(0f);

		dialog = new AnimatedSprite(10,300, 460, 317, dialogueRegion, ResMgr().vbom);
		transImg.attachChild(dialog);
		dialog.animate(new long[]{1},new int[] {1});
		dialog.setScale(0f);

		yesButton = new AnimatedSprite(55,155, 174, 81, dialogueRegion, ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y)
			{
				if(e.isActionDown()) {

					// Removes every HUD child, including the panels, arrow and dialog, on the
					// update thread. This keeps the entity tree from changing while a frame is
					// being drawn.
					ResMgr().engine.runOnUpdateThread(new Runnable() {

						@Override
						public void run() {
							ResMgr().activity.hud.detachChildren();
						}
					});
					// The activity image view is hidden only when it exists, and then the menu
					// scene is created.
					if (ResMgr().activity.img != null) {
						ResMgr().activity.setVisibleInvisibleToImageView(View.INVISIBLE);
					}
					SceneManager.getInstance().createMenuScene();
				}
				return true;
			}
		};
		dialog.attachChild(yesButton);
		yesButton.animate(new long[]{1},new int[] {3});


		noButton = new AnimatedSprite(235,155, 174, 81, dialogueRegion, ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y)
			{

				if(e.isActionDown())
				{

					// Ends the whole process at once instead of returning to a previous screen.
					System.exit(0);
				}
				return true;
			}
		};
		dialog.attachChild(noButton);
		noButton.animate(new long[]{1},new int[] {0});
	}

	/**
	 * Shortcut for the ResourceManager singleton that many calls in the scene use.
	 */
	private ResourceManager ResMgr()
	{
		return ResourceManager.getInstance();
	}
}
