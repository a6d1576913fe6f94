/*
 * Robolectric tests of the sticker list and detail screens. Each test starts a wallpaper with the
 * three default stickers and drives the screens. It checks the scene's sprites by image source and
 * MainActivity's listObject, including a round trip through data.obj.
 */
package com.rensalia.main;

import static com.rensalia.main.WallpaperTest.frames;
import static com.rensalia.main.WallpaperTest.sprites;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lw.libs.R;
import com.rensalia.advest.AdsBanner;
import com.rensalia.bean.Sticker;

import java.util.List;

import org.andengine.entity.sprite.Sprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StickerTest {
	MainActivity wallpaper;
	ActivityController<StickerActivity> controller;
	LinearLayout rows;

	@Before
	public void open() {
		wallpaper = WallpaperTest.start();
		controller = Robolectric.buildActivity(StickerActivity.class).setup();
		// Rows alternate name and slider: children 0 and 1 are circle, 2 and 3 square, 4 and 5
		// diamond.
		rows = controller.get().layout;
	}

	@Test
	public void listSetsCountsOpensDetailAndDeletes() {
		assertEquals(6, rows.getChildCount());
		((SeekBar) rows.getChildAt(1)).setProgress(3);
		// Sprites appear as soon as the slider moves, with no frame needed; lowering it to 1 below
		// trims two.
		assertEquals(3, sprites(wallpaper, "sticker/circle.png").size());
		((SeekBar) rows.getChildAt(1)).setProgress(1);
		assertEquals(1, sprites(wallpaper, "sticker/circle.png").size());

		rows.getChildAt(2).performClick();
		Intent detail = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(DetailObject.class.getName(), detail.getComponent().getClassName());
		// Square's name row opens the detail with its index, 1.
		assertEquals(1, detail.getIntExtra("index", -1));

		// Long-pressing circle removes it and its sprites, and the rebuilt list starts with
		// square.
		rows.getChildAt(0).performLongClick();
		assertEquals(2, wallpaper.listObject.size());
		assertEquals(0, sprites(wallpaper, "sticker/circle.png").size());
		assertEquals("square.png", ((TextView) rows.getChildAt(0)).getText());
	}

	@Test
	public void detailChangesReachSprites() {
		((SeekBar) rows.getChildAt(1)).setProgress(2);
		ActivityController<DetailObject> detail = Robolectric
				.buildActivity(DetailObject.class, new Intent().putExtra("index", 0)).setup();
		DetailObject screen = detail.get();
		assertTrue(screen.findViewById(com.rensalia.fullmoonlivewallpaper.R.id.bannerView) instanceof AdsBanner);
		((SeekBar) screen.findViewById(R.id.seekBar_R)).setProgress(100);
		// The test ends tracking by hand, as a touch release would.
		screen.onStopTrackingTouch((SeekBar) screen.findViewById(R.id.seekBar_R));
		((SeekBar) screen.findViewById(R.id.seekBar_alpha)).setProgress(50);
		assertEquals("Transparency: 50", ((TextView) screen.findViewById(R.id.txt_alpha)).getText().toString());
		// radio3 gives animation 9, right to left, so x falls between frames. A pass takes 5 to 10
		// s, so no loop restart comes between these two reads one second apart.
		screen.findViewById(R.id.radio3).performClick();
		List<Sprite> sprites = sprites(wallpaper, "sticker/circle.png");
		frames(wallpaper, 1);
		float x = sprites.get(0).getX();
		frames(wallpaper, 1);
		assertTrue(sprites.get(0).getX() < x);
		detail.pause().stop().destroy();
		assertEquals(9, wallpaper.listObject.get(0).getAnimation());
		assertEquals(100 / 255f, sprites.get(1).getRed(), 0);
		// Green stays full because only red was moved.
		assertEquals(1, sprites.get(1).getGreen(), 0);
		assertEquals(0.5f, sprites.get(1).getAlpha(), 0);

		screen = Robolectric.buildActivity(DetailObject.class, new Intent().putExtra("index", 0)).setup().get();
		// Random colour gives each sprite its own triple, so the two sprites should differ.
		screen.findViewById(R.id.checkBox_randomcolor).performClick();
		Sprite a = sprites.get(0), b = sprites.get(1);
		assertFalse(a.getRed() == b.getRed() && a.getGreen() == b.getGreen() && a.getBlue() == b.getBlue());
	}

	@Test
	public void stickersWrittenOnLeavingComeBackAtStart() {
		Sticker square = wallpaper.listObject.get(1);
		// Changed directly on the Sticker; only the count goes through the slider, and that move
		// also repaints the sprites.
		square.setRGB(10, 20, 30);
		square.setAlpha(0.4f);
		((SeekBar) rows.getChildAt(3)).setProgress(2);
		controller.pause();

		// A fresh start reads data.obj back and rebuilds the square's two sprites in its saved
		// colour and alpha.
		MainActivity again = WallpaperTest.start();
		square = again.listObject.get(1);
		assertEquals(3, again.listObject.size());
		assertEquals(2, square.getNum());
		assertEquals(10, square.getAnimation());
		assertEquals(30, square.getB());
		assertEquals(0.4f, square.getAlpha(), 0);
		List<Sprite> sprites = sprites(again, "sticker/square.png");
		assertEquals(2, sprites.size());
		assertEquals(20 / 255f, sprites.get(0).getGreen(), 0);
		assertEquals(0.4f, sprites.get(0).getAlpha(), 0);
	}
}
