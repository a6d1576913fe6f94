/*
 * Holds the settings limits and defaults, and picks item size, item count and background asset
 * folder from Config.CAMERA_WIDTH. MainActivity sets that width in onCreateEngineOptions, before
 * the scene code calls these helpers.
 */
package com.rensalia.main;

import android.util.Log;

public class Constants {
	 public static final int bgnum = 10;
	 public static final int size_max = 20;
	 public static final int size_def = 10;
	
	 public static final int num_max = 30;
	 public static final int num_def = 10;
	 
	 public static final int speed_max = 20;
	 public static final int speed_def = 10;
	  
	/**
	 * Widths from 481 to 800 get width/10 (720 gives 72). Every other width gets width/8 (320
	 * gives 40).
	 */
	public static int sizeObject() { 
		int size=Config.CAMERA_WIDTH/8;
		if (Config.CAMERA_WIDTH<=320) {
			size=Config.CAMERA_WIDTH/8;
		} else if (Config.CAMERA_WIDTH<=480) {
			size=Config.CAMERA_WIDTH/8; 
		} else if (Config.CAMERA_WIDTH<=800) {
			size=Config.CAMERA_WIDTH/10; 
		}
		return size;
	}
	
	
	
	/**
	 * The counts use integer division, so 36/7 is 5 for widths up to 320. Widths over 800 keep the
	 * starting 12.
	 */
	public static int numObject() { 
		int num=12;
		if (Config.CAMERA_WIDTH<=320) {
			num=36/7;
		} else if (Config.CAMERA_WIDTH<=480) {
			num=48/6; 
		} else if (Config.CAMERA_WIDTH<=800) {
			num=60/6; 
		}
		Log.e("", "CAMERA_WIDTH :"+Config.CAMERA_WIDTH);
		return num;
	}
	
	/**
	 * Only widths up to 320 switch to the low-resolution folder.
	 */
	public static String getbgFolder() { 
		String folderbg= "bg/";
		if (Config.CAMERA_WIDTH<=320) {
			folderbg= "bglow/";
		} 
		return folderbg;
	}
	
	/**
	 * how large an item is, 5 - 12
	 */
	public static int getScale() { 
		return Config.getRandomIndex(5, 12);
	}
}
