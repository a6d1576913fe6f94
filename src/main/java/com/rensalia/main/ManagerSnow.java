/*
 * Creates drifting Item entities from four texture regions and moves them all with one repeating
 * 0.01-second timer registered on the scene. addSnow must fill the list before move starts the
 * timer, and stopSnow unregisters it. Every item moves in the shared static direction, which flips
 * after each 1001 ticks. Touches are forwarded to every item.
 */
package com.rensalia.main;

import com.rensalia.bean.Item;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.region.TextureRegion;

public class ManagerSnow {
	public static final int DIRECTION_LEFT_TO_RIGHT = 1;
	public static final int DIRECTION_RIGHT_TO_LEFT = -1;
	/**
	 * Static, so the drift direction survives scene rebuilds and timer restarts.
	 */
	public static int direction = DIRECTION_LEFT_TO_RIGHT;
	public ArrayList<Item> mArrayList;
	public float ratio;
	public MainActivity context;
	TimerHandler mTimerHandler;

	public ManagerSnow(MainActivity context, float ratio) {
		this.context = context;
		this.ratio = ratio;
		mArrayList = new ArrayList<Item>();
	}

	public void addSnow(List<TextureRegion> l, Scene mScene) {
		MySharedPreferences sp = new MySharedPreferences(context);
		// The stored count is divided by 10, so the default of 10 gives a multiplier of 1.0.
		float numberChange = sp.getInt(Config.KEY_NUMBER, Constants.num_def) / 10f;

		// At width 720, numObject is 10; a stored 20 gives 2.0, so the total is 20.
		final int TOTAL_SNOW = (int) (Constants.numObject() * numberChange);

		mArrayList.clear();
		// Two thirds use region 0, with integer division: 20 gives 40/3 = 13 items.
		for (int i = 0; i < TOTAL_SNOW * 2 / 3; i++) {
			mArrayList.add(new Item(context, l.get(0), mScene, 0));
		}

		// The break at i == 5 caps region 2 at six items; 20/3 also gives 6.
		for (int i = 0; i < TOTAL_SNOW / 3; i++) {
			mArrayList.add(new Item(context, l.get(2), mScene, 2));
			if (i == 5)
				break;
		}
		// Exactly one region 3 item is always added, even when the total is 0.
		mArrayList.add(new Item(context, l.get(3), mScene, 3));
		// Integer division truncates before rounding, so a total of 3 gives 0. The next check
		// raises that to 1 whenever any items are wanted.
		int a = Math.round(TOTAL_SNOW / 5);
		if (TOTAL_SNOW > 0 && a == 0) {
			a = 1;
		}
		for (int i = 0; i < a; i++) {
			mArrayList.add(new Item(context, l.get(1), mScene, 1));
		}
	}

	/**
	 * Stops the previous timer first, so calls from both onPopulateScene and onResume leave only
	 * one handler.
	 */
	public void move(Scene mScene) {
		stopSnow(mScene);
		mTimerHandler = new TimerHandler(0.01f, true, new ITimerCallback() {
			// The tick counter belongs to each timer, so it resets on every move call while
			// direction keeps its value.
			int ticks = 0;

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				for (Item mSnow : mArrayList) {
					mSnow.move(direction);
				}
				ticks++;
				// reverse the drift direction every 1000 ticks
				if (ticks > 1000) {
					ticks = 0;
					direction *= -1;
				}
			}
		});
		mScene.registerUpdateHandler(mTimerHandler);
	}

	public void stopSnow(Scene mScene) {
		if (mTimerHandler != null) {
			mScene.unregisterUpdateHandler(mTimerHandler);
		}
	}

	/**
	 * Each item judges the touch position for itself.
	 */
	public void onTouchEvent(float pX, float pY) {
		for (Item mSnow : mArrayList) {
			mSnow.onTouchEvent(pX, pY);
		}
	}

}
