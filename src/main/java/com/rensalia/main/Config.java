package com.rensalia.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.rensalia.bean.StickerTemp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Config {
	public static int CAMERA_WIDTH = 480;
	public static int CAMERA_HEIGHT = 800;
	public static float SCALEW = 1;
	public static float SCALEH = 1;

	public static final String KEY_NUMBER = "number";
	public static final String KEY_SIZE = "size";
	public static final String KEY_SPEED = "speed";
	public static final String KEY_AUTOBG = "autobg";
	public static final String KEY_BG = "bg";

	private static final Random random = new Random();

	/**
	 * An int from a to b, both included; the bounds may come in either order.
	 */
	public static int getRandomIndex(int a, int b) {
		int min = Math.min(a, b);
		return min + random.nextInt(Math.max(a, b) - min + 1);
	}

	/**
	 * The default stickers, none shown until the user sets a count.
	 */
	public List<StickerTemp> getListObject() {
		List<StickerTemp> list = new ArrayList<StickerTemp>();
		list.add(new StickerTemp("circle.png", 5, 1f, 255, 255, 255, false, 0));
		list.add(new StickerTemp("square.png", 10, 1f, 255, 255, 255, false, 0));
		list.add(new StickerTemp("diamond.png", 12, 1f, 255, 255, 255, false, 0));
		return list;
	}

	/**
	 * The file the stickers are kept in, Android/data/<package>/data.obj under external storage.
	 * Its folder is made if it is missing.
	 */
	public static File getDataFile(Context context) {
		File folder = new File(Environment.getExternalStorageDirectory().toString() + "/Android/data/"
				+ context.getPackageName() + "/");
		folder.mkdirs();
		return new File(folder, "data.obj");
	}

	public static void nextActivity(Activity activity, boolean finish, Class<?> next) {
		activity.startActivity(new Intent(activity, next));
		if (finish) {
			activity.finish();
		}
	}
}
