/*
 * Robolectric tests of the settings screen against a live wallpaper. Each test starts a fresh
 * wallpaper, sets up SettingActivity and drives its controls. It then checks the wallpaper's
 * scene, with frames() advancing time.
 */
package com.rensalia.main;

import static com.rensalia.main.WallpaperTest.frames;
import static com.rensalia.main.WallpaperTest.sprites;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.SeekBar;

import com.rensalia.fullmoonlivewallpaper.R;

import org.andengine.entity.sprite.Sprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
	MainActivity wallpaper;
	ActivityController<SettingActivity> controller;
	SettingActivity settings;

	@Before
	public void open() {
		wallpaper = WallpaperTest.start();
		controller = Robolectric.buildActivity(SettingActivity.class).setup();
		settings = controller.get();
	}

	/**
	 * The background sorts first because its z-index is -1, so it is child 0.
	 */
	Sprite background() {
		return (Sprite) wallpaper.getmScene().getChildByIndex(0);
	}

	@Test
	public void leavingAfterSliderChangeRebuildsItems() {
		// Pausing with nothing changed must give no toast and leave the scene as it was.
		controller.pause();
		assertNull(ShadowToast.getTextOfLatestToast());
		assertEquals(7, wallpaper.getmScene().getChildCount());

		controller.resume();
		((SeekBar) settings.findViewById(R.id.seekBar_number)).setProgress(20);
		((SeekBar) settings.findViewById(R.id.seekBar_size)).setProgress(20);
		controller.pause();
		assertEquals("Setting changed", ShadowToast.getTextOfLatestToast());
		// the items are rebuilt on the update thread, not under a frame that is walking them
		assertEquals(7, wallpaper.getmScene().getChildCount());
		frames(wallpaper, 1);
		// twice the 5 items: 6 of type 0, 3 of type 2, 1 of type 3, 2 of type 1
		assertEquals(12, wallpaper.getmScene().getChildCount());
		assertEquals(6, sprites(wallpaper, "item/itemmain1.png").size());
		assertEquals(80, sprites(wallpaper, "item/itemmain1.png").get(0).getWidth(), 0);
	}

	@Test
	public void changeBackgroundShowsNextAndWraps() {
		settings.findViewById(R.id.btn_background).performClick();
		// One click moves the index from 0 to 1, so the second image shows.
		assertEquals("bglow/bg2.png", background().getTextureRegion().getSource());
		settings.mMySharedPreferences.putInt(Config.KEY_BG, 9);
		// From 9 the next index is (9 + 1) % numbg, which must come to 0 for the first image to
		// show.
		settings.findViewById(R.id.btn_background).performClick();
		assertEquals("bglow/bg1.png", background().getTextureRegion().getSource());
	}

	@Test
	public void autoScrollPansBackgroundByItself() {
		settings.findViewById(R.id.checkBox_autobg).performClick();
		controller.pause();
		// Auto-scroll moves x from 0 to 320 minus the width over 30 s, so after 15 s the
		// background sits halfway.
		frames(wallpaper, 15);
		assertEquals((320 - background().getWidth()) / 2, background().getX(), 0.01);

		controller.resume();
		settings.findViewById(R.id.checkBox_autobg).performClick();
		controller.pause();
		// Turning it off clears the modifier, so one more frame leaves x where it stopped.
		float x = background().getX();
		frames(wallpaper, 1);
		assertEquals(x, background().getX(), 0);
	}

	@Test
	public void stickersButtonOpensStickerList() {
		settings.findViewById(R.id.btn_sticker).performClick();
		assertEquals(StickerActivity.class.getName(),
				shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
	}
}
