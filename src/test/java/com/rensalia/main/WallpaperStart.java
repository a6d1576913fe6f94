/*
 * Runs the calls a system would make: create the service, make the engine, show it and run 120
 * frames of 1/60 s, which is two seconds. It then pans to the middle, touches the screen centre of
 * a 320x470 screen and runs half a second more. Last, it prints one line per scene child.
 */
package com.rensalia.main;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the wallpaper as Android and a renderer would, and prints what its scene holds:
 * mvn -q test -Dtest=WallpaperStart
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperStart {
	@Test
	public void start() {
		MainActivity wallpaper = Robolectric.buildService(MainActivity.class).create().get();
		WallpaperService.Engine engine = wallpaper.onCreateEngine();
		engine.onVisibilityChanged(true);
		for (int frame = 0; frame < 120; frame++) {
			wallpaper.getEngine().onUpdate(1 / 60f);
		}
		engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, 0, 0);
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 160, 235, 0));
		for (int frame = 0; frame < 30; frame++) {
			wallpaper.getEngine().onUpdate(1 / 60f);
		}
		Scene scene = wallpaper.getmScene();
		System.out.println("Scene of " + Config.CAMERA_WIDTH + "x" + Config.CAMERA_HEIGHT + ":");
		for (int i = 0; i < scene.getChildCount(); i++) {
			Entity child = scene.getChildByIndex(i);
			// Every child is taken as a Sprite; sizes are printed after scaling, so growing
			// stickers show their current size.
			System.out.printf("%-20s x=%6.1f y=%6.1f size=%5.1fx%5.1f alpha=%.2f%n",
					((Sprite) child).getTextureRegion().getSource(), child.getX(), child.getY(),
					child.getWidthScaled(), child.getHeightScaled(), child.getAlpha());
		}
	}
}
