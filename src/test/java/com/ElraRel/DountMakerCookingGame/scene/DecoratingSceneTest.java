/*
 * Plays the decorating scene through its panels and finishing buttons, checking positions in
 * camera units, the files written under external storage, toasts, and the intents started.
 * decorating() waits for the scene's opening before the first tap; decorated() adds an icing and
 * presses the arrow so the save, share, eat and more buttons are in place; eat() then presses eat.
 * Each test starts from a fresh activity through GameTest.
 */
package com.ElraRel.DountMakerCookingGame.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.ElraRel.DountMakerCookingGame.manager.SceneManager;

import java.io.File;
import java.io.IOException;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DecoratingSceneTest extends GameTest {
	/**
	 * The file the save writes; the share test expects a URI to this same file.
	 */
	private static File saved() {
		return new File(Environment.getExternalStorageDirectory(), "Sample Studio/Sample Studio.png");
	}

	private DecoratingScene decorating() {
		SceneManager.getInstance().createDecoratingScene();
		// 2.5 s of looper time passes before the first tap.
		idle(2.5f);
		return (DecoratingScene) scene();
	}

	/** Opens a category's panel and picks an icon in it. */
	private static void choose(Sprite categoryButton, Sprite icon) {
		tap(categoryButton);
		// 0.6 s after each tap lets the panel finish sliding.
		idle(0.6f);
		tap(icon);
		idle(0.6f);
	}

	/** An icing, then the next arrow, which brings in the save, share, eat and more buttons. */
	private DecoratingScene decorated() {
		DecoratingScene d = decorating();
		choose(d.icing_btn, d.icing_icon_1);
		tap(d.next_arrow);
		// 2 s lets the finishing buttons move into place.
		idle(2);
		return d;
	}

	@Test
	public void panelsSlideUpSweetsDropOnTheBasketAndTheArrowBringsTheFinishingButtons() {
		DecoratingScene d = decorating();
		tap(d.icing_btn);
		idle(0.6f);
		// The open panel sits at y=250; once an icon is picked it returns to 810, below the
		// 800-unit camera and so off screen.
		assertEquals(250, d.icing_itemHolder.getY(), 0);
		tap(d.icing_icon_1);
		idle(0.6f);
		assertEquals(810, d.icing_itemHolder.getY(), 0);
		assertTrue(d.selected_Icing.isVisible());
		assertEquals(17, d.selected_Icing.getCurrentTileIndex());

		choose(d.sweet_btn, d.sweets_icon_2);
		// The sweet just picked is the last one in the list.
		Sprite sweet = d.Eating_Element_ArrayList.get(d.Eating_Element_ArrayList.size() - 1);
		// 60,740 is on the basket, so dropping there hides the sweet.
		drag(sweet, 60, 740);
		assertFalse(sweet.isVisible());

		assertTrue(d.next_arrow.isVisible());
		tap(d.next_arrow);
		idle(2);
		assertFalse(d.next_arrow.isVisible());
		assertEquals(810, d.sweet_btn.getY(), 0);
		// After the arrow, the four buttons stand about 120 units apart along x: 1, 120, 240 and
		// 360.
		assertEquals(1, d.save_btn.getX(), 0);
		assertEquals(120, d.mail_btn.getX(), 0);
		assertEquals(240, d.eating_btn.getX(), 0);
		assertEquals(360, d.more_btn.getX(), 0);
	}

	@Test
	public void aBackgroundLeavesTheArrowHiddenAndAnIcingOrASweetShowsIt() {
		DecoratingScene d = decorating();
		choose(d.bg_btn, d.bg_3_icon);
		// Choosing a background does not bring the arrow; a sweet or an icing does.
		assertEquals(810, d.bg_itemHolder.getY(), 0);
		assertFalse(d.next_arrow.isVisible());
		choose(d.sweet_btn, d.sweets_icon_4);
		assertTrue(d.next_arrow.isVisible());
	}

	@Test
	public void aSideOrderDroppedOnTheBasketHides() {
		DecoratingScene d = decorating();
		choose(d.sideOrder_btn, d.sideOrder_1_icon);
		Sprite side = d.sideOrder_AnimatedSprite;
		assertEquals(23, d.sideOrder_AnimatedSprite.getCurrentTileIndex());
		// A 100-unit drag that ends away from the basket leaves the side order shown.
		dragBy(side, -100, 0);
		assertTrue(side.isVisible());
		drag(side, 60, 740);
		assertFalse(side.isVisible());
	}

	@Test
	public void saveWritesTheScreenPicture() {
		DecoratingScene d = decorated();
		tap(d.save_btn);
		idle(0.6f);
		assertTrue(saved().isFile());
		assertEquals("Image Save in SD Card in Sample Studio Directory", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aPictureThatCannotBeWrittenToastsImageNotCapture() throws IOException {
		// A plain file created where the picture's folder belongs leaves no directory to write
		// into, so the save must fail.
		saved().getParentFile().createNewFile();
		DecoratingScene d = decorated();
		tap(d.save_btn);
		idle(0.6f);
		assertEquals("Image not capture", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareOpensAChooserToSendThePicture() {
		DecoratingScene d = decorated();
		tap(d.mail_btn);
		idle(0.6f);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		assertEquals(Uri.fromFile(saved()), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void moreOpensTheStoresDeveloperPage() {
		DecoratingScene d = decorated();
		tap(d.more_btn);
		idle(0.6f);
		// With a store app available, the started intent carries the store's developer link.
		assertEquals(Uri.parse("market://developer?id=Sample+Studio"), shadowOf(activity).getNextStartedActivity().getData());
	}

	@Test
	public void withNoStoreAppMoreOpensTheWebPage() {
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
		// The browser is registered only for the web link, and checkActivities makes any start
		// with no handler throw, so the store link fails and the web page is opened instead.
		shadowOf(activity.getApplication()).checkActivities(true);
		DecoratingScene d = decorated();
		tap(d.more_btn);
		idle(0.6f);
		assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
	}

	private DecoratingScene eat() {
		DecoratingScene d = decorated();
		tap(d.eating_btn);
		idle(0.6f);
		return d;
	}

	@Test
	public void eatCapturesThePictureHidesTheDonutAndShowsTheEatingView() {
		DecoratingScene d = eat();
		assertTrue(new File(Environment.getExternalStorageDirectory(), "EatingFolder/image_to_eat.png").isFile());
		assertFalse(d.selectedDonut.isVisible());
		assertFalse(d.selected_Icing.isVisible());
		assertEquals("Start Eating", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, activity.img.getVisibility());
	}

	@Test
	public void aBiteClearsThePictureAtItsPointAndTheBackDialogHidesTheEatingView() {
		eat();
		Bitmap picture = ((BitmapDrawable) activity.img.getDrawable()).getBitmap();
		int x = picture.getWidth() / 2, y = picture.getHeight() / 2;
		// Before any bite, the bitmap's centre is white.
		assertEquals(Color.WHITE, picture.getPixel(x, y));
		long now = SystemClock.uptimeMillis();
		// A press at the view's centre reaches bite scaled to the bitmap's centre, which it
		// clears; the corner lies outside the 40-pixel radius and stays white.
		activity.img.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
				activity.img.getWidth() / 2f, activity.img.getHeight() / 2f, 0));
		assertEquals(Color.TRANSPARENT, picture.getPixel(x, y));
		assertEquals(Color.WHITE, picture.getPixel(0, 0));
		assertTrue(SoundClass.getInstance().eat_sound.isPlaying());

		// Back while eating goes through the decorating dialog, which hides the eating view.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(0.1f);
		assertEquals(View.INVISIBLE, activity.img.getVisibility());
	}
}
