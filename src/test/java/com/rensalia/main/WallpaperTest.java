/*
 * Robolectric tests of the wallpaper service, plus helpers the other tests share. start() builds a
 * fresh service, which reads the preferences and data.obj as it is created, so values written
 * beforehand take effect. frames() drives the engine in 0.05 s updates. sprites() finds scene
 * children by image source, in scene order. The tests cover start-up layout, panning, touch,
 * visibility, the data file and Config.getRandomIndex.
 */
package com.rensalia.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import com.rensalia.bean.Item;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
	static MainActivity start() {
		return Robolectric.buildService(MainActivity.class).create().get();
	}

	static void frames(MainActivity wallpaper, float seconds) {
		// 20 updates per second: frames(w, 15) runs 300 updates of 0.05 s.
		for (int frame = 0; frame < Math.round(seconds * 20); frame++) {
			wallpaper.getEngine().onUpdate(0.05f);
		}
	}

	static List<Sprite> sprites(MainActivity wallpaper, String source) {
		List<Sprite> sprites = new ArrayList<Sprite>();
		for (int i = 0; i < wallpaper.getmScene().getChildCount(); i++) {
			Sprite sprite = (Sprite) wallpaper.getmScene().getChildByIndex(i);
			if (sprite.getTextureRegion().getSource().equals(source)) {
				sprites.add(sprite);
			}
		}
		return sprites;
	}

	@Test
	public void startShowsBackgroundBehindDriftingItems() {
		// Saved before start() so the wallpaper builds its items with this number.
		new MySharedPreferences(RuntimeEnvironment.getApplication()).putInt(Config.KEY_NUMBER, 30);
		MainActivity wallpaper = start();
		assertEquals(320, Config.CAMERA_WIDTH);
		assertEquals(470, Config.CAMERA_HEIGHT);
		Sprite background = (Sprite) wallpaper.getmScene().getChildByIndex(0);
		assertEquals("bglow/bg1.png", background.getTextureRegion().getSource());
		assertEquals(470, background.getHeight(), 0);
		assertTrue(background.getWidth() > 320);
		// 15 items at 3 times the 5 of a 320 px screen: 10 of type 0, 5 of type 2, 1 of type 3, 3 of type 1
		assertEquals(10, sprites(wallpaper, "item/itemmain1.png").size());
		assertEquals(5, sprites(wallpaper, "item/itemmain4.png").size());
		assertEquals(1, sprites(wallpaper, "item/itemmain5.png").size());
		assertEquals(3, sprites(wallpaper, "item/itemmain2.png").size());
		// The background plus the 19 items counted above gives 20.
		assertEquals(20, wallpaper.getmScene().getChildCount());

		Entity item = sprites(wallpaper, "item/itemmain1.png").get(0);
		float x = item.getX();
		for (int second = 0; second < 20; second++) {
			frames(wallpaper, 1);
			// Every second, each item must still have a width and carry exactly one modifier.
			for (Item each : wallpaper.mManagerSnow.mArrayList) {
				assertTrue(each.getmSprite().getWidthScaled() > 0);
				assertEquals(1, each.getmSprite().getEntityModifierCount());
			}
		}
		assertNotEquals(x, item.getX());
	}

	@Test
	public void offsetPansBackgroundUnlessAutoScrolling() {
		MainActivity wallpaper = start();
		WallpaperService.Engine engine = wallpaper.onCreateEngine();
		Sprite background = (Sprite) wallpaper.getmScene().getChildByIndex(0);
		engine.onOffsetsChanged(1, 0, 0.25f, 0, 0, 0);
		// Offset 1 brings the right edge on screen: x is minus (width - 320).
		assertEquals(320 - background.getWidth(), background.getX(), 0.01);
		engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, 0, 0);
		assertEquals((320 - background.getWidth()) / 2, background.getX(), 0.01);

		wallpaper.mBackground.setIsAutoScroll(true);
		// With auto-scroll on, the offset is ignored, and no frame has run yet, so x still holds
		// the halfway value.
		engine.onOffsetsChanged(1, 0, 0.25f, 0, 0, 0);
		assertEquals((320 - background.getWidth()) / 2, background.getX(), 0.01);
		// The modifier runs 30 s out to the right edge and 30 s back, so 15 s into the return it
		// is halfway again.
		frames(wallpaper, 30);
		assertEquals(320 - background.getWidth(), background.getX(), 0.01);
		frames(wallpaper, 15);
		assertEquals((320 - background.getWidth()) / 2, background.getX(), 0.01);

		wallpaper.mBackground.setIsAutoScroll(false);
		// One frame after auto-scroll is turned off, the offset pans again.
		frames(wallpaper, 1);
		engine.onOffsetsChanged(0, 0, 0.25f, 0, 0, 0);
		assertEquals(0, background.getX(), 0.01);
	}

	@Test
	public void touchNudgesNearItems() {
		MainActivity wallpaper = start();
		Sprite cloud = sprites(wallpaper, "item/itemmain2.png").get(0);
		// A touch 10 px inside the cloud's top-left corner.
		float x = cloud.getX() + 10;
		float y = cloud.getY() + 10;
		wallpaper.onCreateEngine().onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		wallpaper.getEngine().onUpdate(0.3f);
		assertEquals(x - 120, cloud.getX(), 0.01);
		assertEquals(y - 120, cloud.getY(), 0.01);
		assertEquals(1, cloud.getEntityModifierCount());
	}

	@Test
	public void hiddenStopsAndShownRestarts() {
		MainActivity wallpaper = start();
		WallpaperService.Engine engine = wallpaper.onCreateEngine();
		Sprite item = sprites(wallpaper, "item/itemmain2.png").get(0);
		engine.onVisibilityChanged(false);
		// While hidden the engine stops, so a second of updates leaves the items where they were.
		assertFalse(wallpaper.getEngine().isRunning());
		float x = item.getX();
		frames(wallpaper, 1);
		assertEquals(x, item.getX(), 0);

		engine.onVisibilityChanged(true);
		assertTrue(wallpaper.getEngine().isRunning());
		frames(wallpaper, 1);
		assertNotEquals(x, item.getX());
	}

	@Test
	public void absentOrEmptyDataGivesDefaultStickers() throws Exception {
		MainActivity wallpaper = start();
		assertEquals(3, wallpaper.listObject.size());
		assertEquals("circle.png", wallpaper.listObject.get(0).getName());
		assertEquals(0, wallpaper.listObject.get(0).getNum());

		File data = new File(Environment.getExternalStorageDirectory(),
				"Android/data/" + wallpaper.getPackageName() + "/data.obj");
		// createNewFile succeeds only if no file was there, so the first start wrote none; an
		// empty file must still give the three defaults.
		assertTrue(data.createNewFile());
		assertEquals(3, start().listObject.size());
	}

	@Test
	public void randomIndexIncludesBothBoundsInEitherOrder() {
		boolean[] seen = new boolean[3];
		for (int i = 0; i < 300; i++) {
			// Values are shifted by 3 into seen, so 3, 4 and 5 must each turn up in 300 draws.
			seen[Config.getRandomIndex(3, 5) - 3] = true;
			int reversed = Config.getRandomIndex(5, 3);
			assertTrue(reversed >= 3 && reversed <= 5);
		}
		assertTrue(seen[0] && seen[1] && seen[2]);
		// Equal bounds leave one choice, as nextInt(1) is always 0.
		assertEquals(7, Config.getRandomIndex(7, 7));
	}
}
