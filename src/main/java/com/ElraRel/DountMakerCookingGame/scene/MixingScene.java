/*
 * Builds the donut-batter mixing step: ingredients slide in one after another, the player drags
 * each onto the bowl, and then stirs with a spoon before a next arrow appears. Each ingredient's
 * drop handler starts the slide-in of the next one, so the order is fixed as flour, milk, butter,
 * egg, powder, then spoon. The field count holds the stir stage, which the spoon handler reads and
 * the timers advance. A confirm dialog, built on the activity's HUD, is hidden until appearDialog
 * scales it in.
 */
package com.ElraRel.DountMakerCookingGame.scene;

import com.ElraRel.DountMakerCookingGame.manager.ResourceManager;
import com.ElraRel.DountMakerCookingGame.manager.SceneManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBounceOut;

public class MixingScene extends Scene
{

	/**
	 * Set by createMixingScene, so getInstance returns null until that has run once.
	 */
	public static MixingScene instance;
	AnimatedSprite Bg,bowl,bowlCover,flourPacket,flourInBowl,milkJug,milkInBowl,butter,egg,powderPacket,powderInBowl,spoon,
	mixture,next_arrow,dialog,yesButton,noButton,transImg;
	AnimatedSprite[] transparentImgs;
	TiledTextureRegion MixingSceneRegion,dialogueRegion;
	/**
	 * Stir stage from 0 to 4, read by the spoon's touch handler and raised only by its 2-second
	 * timers; createMixingScene resets it to 0.
	 */
	int count=0;

	public void createMixingScene()
	{
		ResMgr().activity.admobInterstitial();
		setOnAreaTouchTraversalFrontToBack();
		// Both tiled regions are loaded here, before any builder below, because every sprite in
		// the scene is created from one of them.
		dialogueRegion=ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[]{0}, 5);
		MixingSceneRegion=ResourceManager.getInstance().getAnimatedRegion("gfx/scene_MixingScene/", "mixingScene_tps.xml", new int[]{0}, 26);
		instance=this;
		count=0;
		// Attach order is draw order: bowlCover is attached after all the ingredients, so it is
		// drawn over them, and the next arrow is drawn over the cover.
		Bg();
		BowlIngredients();
		BowlCover();
		
		nextBtn();
		
		dialog();
	}
	public static MixingScene getInstance()
	{
		return instance;
	}
	private void Bg()
	{
		Bg=new AnimatedSprite(0, 0, 480, 800, MixingSceneRegion, ResMgr().vbom);
		attachChild(Bg);
		Bg.animate(new long[]{10}, new int[]{0});
	}
	private void nextBtn() 
	{
		// Starts at scale 0 and is set to scale 1 only when the last stir stage ends.
		next_arrow=new AnimatedSprite(349, 350, 78, 78, MixingSceneRegion, ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y)
			{
				if(e.isActionDown())
				{
							SceneManager.getInstance().createCakeBakingScene();
							// Sound plays unless the stored soundInfo value is exactly 1; a
							// missing key reads as 0, so sound is on by default.
							if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo",0)!=1)
							{
								SoundClass.getInstance().next.seekTo(0);
								SoundClass.getInstance().next.play();	
							}
				}
				return true;
			}
		};
		attachChild(next_arrow);
		next_arrow.setScale(0);
		registerTouchArea(next_arrow);
		next_arrow.animate(new long[]{10}, new int[]{14});
	}
	private void BowlIngredients()
	{
		bowl=new AnimatedSprite(54,318,369,369,MixingSceneRegion,ResMgr().vbom);
		attachChild(bowl);
		bowl.animate(new long[]{10},new int[]{1});
		
		// The packet starts at x=-200, and its right edge at -65 lies left of x=0 until the
		// modifier at the end of this block slides it in.
		flourPacket=new AnimatedSprite(-200,80,135,183,MixingSceneRegion,ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionMove())
				{
					// Centres the sprite under the finger; a touch at (240,400) gives
					// x=240-67.5=172.5 and y=400-91.5=308.5.
					setPosition(pSceneTouchEvent.getX()-getWidth()/2, pSceneTouchEvent.getY()-getHeight()/2);
					
					// The packet sits at y=80 after sliding in, so dragging it down more than 40
					// pixels counts as a drop.
					if(getY()>120)
					{
						// Unregistering first stops later move events from running the drop again
						// and restarting the fade.
						unregisterTouchArea(this);
						flourPacket.setSize(285, 321);
						flourPacket.setPosition(10,120);
						flourPacket.animate(new long[]{1},new int[]{8});
						// Fades the flour layer from 0 to full over 3 seconds; only when that
						// finishes is the packet hidden and the milk jug sent in.
						flourInBowl.registerEntityModifier(new AlphaModifier(3, 0.0f, 1,new IEntityModifier.IEntityModifierListener() {
							
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) 
							{
							}
							
							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
								flourPacket.setVisible(false);
								// After a 1-second delay the jug bounces in from x=-200 to x=200.
								milkJug.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1f),new MoveXModifier(0.5f, -200, 200, EaseBounceOut.getInstance())));
							}
						}));
					}
				}
				
				return true;
			}
		};flourPacket.animate(new long[]{1},new int[]{7});
		attachChild(flourPacket);
		registerTouchArea(flourPacket);
		// Starts the whole chain: after 2 seconds the packet bounces in from x=-200 to x=200.
		flourPacket.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(2f),new MoveXModifier(0.5f, -200, 200, EaseBounceOut.getInstance())));
		
		// Children of bowl use bowl-local coordinates, so (0,0) lies on the bowl's corner at scene
		// (54,318) and each layer covers the bowl exactly.
		flourInBowl=new AnimatedSprite(0, 0, 369, 369, MixingSceneRegion,ResMgr().vbom);
		bowl.attachChild(flourInBowl);
		flourInBowl.animate(new long[]{10}, new int[]{9});
		flourInBowl.setAlpha(0);
		
		// Registered for touch now, but its right edge at x=-3 keeps it off the left side until
		// the flour fade slides it in.
		milkJug=new AnimatedSprite(-200,80,197,267,MixingSceneRegion,ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				if(pSceneTouchEvent.isActionMove())
				{
					setPosition(pSceneTouchEvent.getX()-getWidth()/2, pSceneTouchEvent.getY()-getHeight()/2);
					
					if(getY()>150)
					{
						unregisterTouchArea(this);
						milkJug.setSize(258, 291);
						milkJug.setPosition(210,150);
						milkJug.animate(new long[]{1},new int[]{13});
						// Milk appears at once instead of fading; the 2-second timer below stands
						// in for the pouring time.
						milkInBowl.setAlpha(1);
						if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo",0)!=1)
						{
							SoundClass.getInstance().waterSound.seekTo(0);
							SoundClass.getInstance().waterSound.play();
						}
						// Unregistering inside the callback makes the timer run once; it stops the
						// water sound, hides the jug, switches the milk frame, and sends the
						// butter in from x=-300 to x=100.
						registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
							
							@Override
							public void onTimePassed(TimerHandler pTimerHandler) {
								unregisterUpdateHandler(pTimerHandler);
								SoundClass.getInstance().waterSound.pause();
								milkJug.setVisible(false);
								milkInBowl.animate(new long[]{300}, new int[]{11});
								butter.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1f),new MoveXModifier(0.5f, -300, 100, EaseBounceOut.getInstance())));
								
							}
						}));

					}
				}
				return true;
			}
		};milkJug.animate(new long[]{1},new int[]{12});
		attachChild(milkJug);
		registerTouchArea(milkJug);
		
		milkInBowl=new AnimatedSprite(0, 0, 369, 369, MixingSceneRegion,ResMgr().vbom);
		bowl.attachChild(milkInBowl);
		milkInBowl.setAlpha(0);
		milkInBowl.animate(new long[]{300}, new int[]{10});
		
		
		
		butter=new AnimatedSprite(-300,80,234,153,MixingSceneRegion,ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				if(pSceneTouchEvent.isActionMove())
				{
					setPosition(pSceneTouchEvent.getX()-getWidth()/2, pSceneTouchEvent.getY()-getHeight()/2);
					
					// Butter rests at y=80, so it must be dragged more than 170 pixels down before
					// it snaps onto the bowl's bounds.
					if(getY()>250)
					{
						unregisterTouchArea(this);
						butter.setSize(369, 369);
						butter.setPosition(54,318);
						butter.animate(new long[]{1},new int[]{4});
						// The egg's slide-in is started here, so it can only arrive after the
						// butter drop.
						egg.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(2f),new MoveXModifier(0.5f, -300, 200, EaseBounceOut.getInstance())));
					}
				}
				return true;
			}
		};butter.animate(new long[]{1},new int[]{3});
		attachChild(butter);
		registerTouchArea(butter);
	
		egg=new AnimatedSprite(-300,80,81,93,MixingSceneRegion,ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				if(pSceneTouchEvent.isActionMove())
				{
					setPosition(pSceneTouchEvent.getX()-getWidth()/2, pSceneTouchEvent.getY()-getHeight()/2);
					
					if(getY()>250)
					{
						unregisterTouchArea(this);
						egg.setSize(369, 369);
						egg.setPosition(54,318);
						egg.animate(new long[]{1},new int[]{6});
						// The powder slide-in and the crash sound both start on the egg drop.
						powderPacket.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(2f),new MoveXModifier(0.5f, -300, 150, EaseBounceOut.getInstance())));
						if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo",0)!=1)
						{
							SoundClass.getInstance().eggCrash.seekTo(0);
							SoundClass.getInstance().eggCrash.play();
						}
					}
				}
				return true;
			}
		};egg.animate(new long[]{1},new int[]{5});
		attachChild(egg);
		registerTouchArea(egg);
		
		powderPacket=new AnimatedSprite(-200,80,158,209,MixingSceneRegion,ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				if(pSceneTouchEvent.isActionMove())
				{
					setPosition(pSceneTouchEvent.getX()-getWidth()/2, pSceneTouchEvent.getY()-getHeight()/2);
					
					if(getY()>150)
					{
						unregisterTouchArea(this);
						powderPacket.setSize(336, 336);
						powderPacket.setPosition(150,150);
						powderPacket.animate(new long[]{1},new int[]{17});
						// Same 3-second fade as the flour; the spoon is sent in only after it
						// finishes and the packet is hidden.
						powderInBowl.registerEntityModifier(new AlphaModifier(3, 0.0f, 1,new IEntityModifier.IEntityModifierListener() {
							
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) 
							{
							}
							
							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
								powderPacket.setVisible(false);
								spoon.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(2f),new MoveXModifier(0.5f, -300, 150, EaseBounceOut.getInstance())));
							}
						}));
						
					}
				}
				return true;
			}
		};powderPacket.animate(new long[]{1},new int[]{16});
		attachChild(powderPacket);
		registerTouchArea(powderPacket);
			
		powderInBowl=new AnimatedSprite(0, 0, 369, 369, MixingSceneRegion,ResMgr().vbom);
		bowl.attachChild(powderInBowl);
		powderInBowl.setAlpha(0);
		powderInBowl.animate(new long[]{100}, new int[]{15});
		
		spoon=new AnimatedSprite(-300,80,235,203,MixingSceneRegion,ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				if(pSceneTouchEvent.isActionMove())
				{
					setPosition(pSceneTouchEvent.getX()-getWidth()/2, pSceneTouchEvent.getY()-getHeight()/2);
					
					// Each stir point acts only when count equals its stage, and count changes
					// only when a 2-second timer fires, so the points must be reached in order 0
					// to 4 with a pause at each; touching a later point early does nothing.
					if(collidesWith(transparentImgs[0]))
					{
						if(count==0)
						{
							// The first stir hides every separate ingredient layer and shows the
							// single mixture sprite in their place.
							egg.setVisible(false);
							butter.setVisible(false);
							powderInBowl.setVisible(false);
							milkInBowl.setVisible(false);
							flourInBowl.setVisible(false);
							
							
							mixture.setVisible(true);
							mixture.animate(new long[]{10},new int[]{19});
							
							registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
								
								@Override
								public void onTimePassed(TimerHandler pTimerHandler) {
									unregisterUpdateHandler(pTimerHandler);	
									
									count=1;
								}
							}));
						}
						
					}
					if(collidesWith(transparentImgs[1]))
					{
						if(count==1)
						{
							mixture.animate(new long[]{10},new int[]{20});
							
							registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
							
								@Override
								public void onTimePassed(TimerHandler pTimerHandler) 
								{
									unregisterUpdateHandler(pTimerHandler);
									count=2;
								}
							}));
						}
					}
					if(collidesWith(transparentImgs[2]))
					{
						if(count==2)
						{
							mixture.animate(new long[]{10},new int[]{21});
							
							registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
							
								@Override
								public void onTimePassed(TimerHandler pTimerHandler) 
								{
									unregisterUpdateHandler(pTimerHandler);
									count=3;
								}
							}));
						}
					}
					if(collidesWith(transparentImgs[3]))
					{
						if(count==3)
							{
							mixture.animate(new long[]{10},new int[]{22});
							
							registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
								
								@Override
								public void onTimePassed(TimerHandler pTimerHandler) 
								{
									unregisterUpdateHandler(pTimerHandler);
									count=4;
								}
							}));
							
							}
					}
					if(collidesWith(transparentImgs[4]))
					{
						if(count==4)
							{
							// The last stage sets no new count; its timer disables the spoon and
							// shows the next arrow by scaling it to 1.
							mixture.animate(new long[]{10},new int[]{23});
							
							registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
								
								@Override
								public void onTimePassed(TimerHandler pTimerHandler) 
								{
									unregisterUpdateHandler(pTimerHandler);
									
									unregisterTouchArea(spoon);
									next_arrow.setScale(1);
								}
							}));
							
							}
					}
				}
				return true;
			}
		};spoon.animate(new long[]{1},new int[]{18});
		attachChild(spoon);
		registerTouchArea(spoon);
		
		// Child of bowl at offset (10,20); hidden until the first stir point is reached.
		mixture=new AnimatedSprite(10,20,349,349,MixingSceneRegion,ResMgr().vbom);
		bowl.attachChild(mixture);
		mixture.setVisible(false);
		
		// invisible stir points the spoon has to pass over
		transparentImgs=new AnimatedSprite[5];
		// Scene coordinates of the five stir points: three along y=430 and two along y=470, all
		// inside the bowl's area from (54,318) to (423,687).
		int[] PoX={120,200,290,160,270};
		int[] PoY={430,430,430,470,470};
		for(int i=0; i<5; i++)
		{
			transparentImgs[i]=new AnimatedSprite(PoX[i], PoY[i], 30, 30, MixingSceneRegion, ResMgr().vbom);
			attachChild(transparentImgs[i]);
			transparentImgs[i].animate(new long[]{100}, new int[]{25});
			// They are hidden, but the spoon's collidesWith still tests their 30x30 bounds.
			transparentImgs[i].setVisible(false);
		}
	}
	
	private void BowlCover()
	{
		// Same position and size as the bowl, drawn over everything BowlIngredients attached.
		bowlCover=new AnimatedSprite(54,318,369,369,MixingSceneRegion,ResMgr().vbom);
		attachChild(bowlCover);
		bowlCover.animate(new long[]{10},new int[]{2});
	}
	
	public void appearDialog() {
		transImg.setScale(1);
		// Clearing first stops a close animation that is still running from overriding this open
		// animation.
		dialog.clearEntityModifiers();
		// Over 0.4 seconds the dialog grows from scale 0 to 1 while turning two full turns.
		dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 0.0f, 1.0f),
					new RotationModifier(0.4f, 0, 720)));
		registerTouchArea(transImg);
		registerTouchArea(noButton);
		registerTouchArea(yesButton);
	}
	
	
	private void dialog() {
		// Full-screen layer that also shows the dialog; scale 0 hides it, and its handler returns
		// true for every touch.
		transImg = new AnimatedSprite(0, 0, 480, 800, dialogueRegion, ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y){
				e.isActionDown();
				return true;}};
		// Attached to the HUD, not the scene, so it is drawn above the whole scene.
		ResMgr().activity.hud.attachChild(transImg); transImg.animate(new long[]{1},new int[]{4}); transImg.setScale(0);
		dialog = new AnimatedSprite(10, 300, 460, 317, dialogueRegion, ResMgr().vbom);
		// The buttons are children of dialog, so its scale and rotation also carry them.
		transImg.attachChild(dialog); dialog.animate(new long[]{1},new int[]{2}); dialog.setScale(0);
		yesButton = new AnimatedSprite(55, 155, 174, 81, dialogueRegion, ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y){
				if(e.isActionDown()){ 
				// Ends the whole process at once on action down.
				System.exit(0);
				}return true;}};
		dialog.attachChild(yesButton); yesButton.animate(new long[]{1},new int[]{3});
		
		noButton = new AnimatedSprite(235, 155, 174, 81, dialogueRegion, ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y){
				if(e.isActionDown()){
					// Plays the open animation in reverse, but transImg is scaled to 0 straight
					// away, which hides the dialog with it.
					dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 1.0f, 0.0f),
							new RotationModifier(0.4f, 720, 0)));
					transImg.setScale(0);
					}return true;}};
		dialog.attachChild(noButton); noButton.animate(new long[]{1},new int[]{0});
	
	
	
}
	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();}
	
}
