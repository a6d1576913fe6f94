/*
 * Runs the wallpaper as an AndEngine live wallpaper service. onCreateEngineOptions loads saved
 * stickers once, or defaults, then measures the display into Config and builds a portrait camera.
 * onCreateScene later sets the background, loads four item textures, spawns drifting items through
 * ManagerSnow and loads stickers that have a positive count. Page offsets scroll the background,
 * touches go to ManagerSnow, and pause and resume stop and restart its timer. The static
 * mMainActivity lets the settings screens reach listObject, mBackground, mManagerSnow and the
 * scene.
 */
package com.rensalia.main;

import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.rensalia.bean.Background;
import com.rensalia.bean.Sticker;
import com.rensalia.bean.StickerTemp;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;

public class MainActivity extends BaseLiveWallpaperService {

	/**
	 * Set after the first engine-options call. Together with the null check it keeps stickers from
	 * loading twice in one service instance.
	 */
	boolean isFirst = false;// use for Live wall paper

	public MySharedPreferences mySharedPreferences;
	Scene mCurrentScene;
	Camera camera;
	/**
	 * Assigned in both onCreate and onCreateEngineOptions. DetailObject and SettingActivity read
	 * the service through it.
	 */
	public static MainActivity mMainActivity;

	ManagerSnow mManagerSnow;
	Background mBackground;
	ArrayList<Sticker> listObject;
	/**
	 * Holds the regions in the order item1, item2, item4, item5. ManagerSnow picks them by index 0
	 * to 3.
	 */
	List<TextureRegion> listItem = new ArrayList<TextureRegion>();

	@Override
	public void onCreate() {
		super.onCreate();
		mMainActivity = this;
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		mMainActivity = this;
		{
			if (!isFirst && listObject == null) {
				listObject = new ArrayList<Sticker>();
				File f1 = Config.getDataFile(this);
				if (f1.exists())
				{
					try (ObjectInputStream mObj = new ObjectInputStream(new FileInputStream(f1))) {
						StickerTemp item = null;
						// reads saved stickers until the end of the stream throws
						do {
							item = (StickerTemp) mObj.readObject();
							// Each saved StickerTemp is copied into a live Sticker with its
							// animation, alpha, RGB, random flag and count. Records read before
							// the stream fails are kept.
							Sticker i = new Sticker(this, item.getName(), item.getTYPE_ANIMATION());
							i.setAlpha(item.getAlpha());
							i.setRGB(item.getR(), item.getG(), item.getB());
							i.setRandomColor(item.isRandomColor());
							i.setNum(item.getNum());
							listObject.add(i);
						} while (item != null);
					} catch (Exception e) {
						e.printStackTrace();
					}
					// A file that yields no stickers falls back to the defaults, just like a
					// missing file.
					if (listObject.size() == 0) {
						addDefaultListObject();
					}
				} else {
					// add default list
					addDefaultListObject();
				}
			}
			isFirst = true;
			mySharedPreferences = new MySharedPreferences(this);
			mBackground = new Background(this);
			WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
			Display display = windowManager.getDefaultDisplay();
			DisplayMetrics displayMetrics = new DisplayMetrics();
			display.getMetrics(displayMetrics);
			// CAMERA_WIDTH takes the smaller side while CAMERA_HEIGHT stays heightPixels. Metrics
			// of 720×1280 give 720×1280, and 1280×720 give 720×720.
			Config.CAMERA_HEIGHT = displayMetrics.heightPixels;
			Config.CAMERA_WIDTH = displayMetrics.widthPixels;
			if (displayMetrics.widthPixels > displayMetrics.heightPixels) {
				Config.CAMERA_WIDTH = displayMetrics.heightPixels;
			}
			
			// Scales against a 480×800 reference, so 720×1280 gives SCALEW 1.5 and SCALEH 1.6.
			Config.SCALEW = Config.CAMERA_WIDTH / 480f;
			Config.SCALEH = Config.CAMERA_HEIGHT / 800f;
			camera = new Camera(0, 0, Config.CAMERA_WIDTH, Config.CAMERA_HEIGHT);
			return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(
					Config.CAMERA_WIDTH, Config.CAMERA_HEIGHT), camera);
		}
	}

	/**
	 * Copies only the name and animation type of each Config default, so the other fields keep
	 * Sticker's own defaults. It passes the static instance, which is already set at both call
	 * sites.
	 */
	public void addDefaultListObject() {
		List<StickerTemp> l = new Config().getListObject();
		for (StickerTemp i : l) {
			listObject.add(new Sticker(MainActivity.mMainActivity, i.getName(), i.getTYPE_ANIMATION()));
		}
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
		// Nothing loads here; the textures are created in onCreateScene.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
		// changBG relies on mBackground, created in onCreateEngineOptions.
		mCurrentScene = new Scene();
		changBG();

		// snow-----------
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("item/");
		// The "item/" base path applies to all four assets. Each image sits at 0,0 in its own
		// atlas, which is loaded right after its region is made.
		BitmapTextureAtlas mBitmapTextureAtlas1 = new BitmapTextureAtlas(getTextureManager(), 146, 9);
		TextureRegion item1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas1, mMainActivity,
				"itemmain1.png", 0, 0);
		mBitmapTextureAtlas1.load();

		BitmapTextureAtlas mBitmapTextureAtlas2 = new BitmapTextureAtlas(getTextureManager(), 200, 100);
		TextureRegion item2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas2, mMainActivity,
				"itemmain2.png", 0, 0);
		mBitmapTextureAtlas2.load();

		BitmapTextureAtlas mBitmapTextureAtlas4 = new BitmapTextureAtlas(getTextureManager(), 100, 100);
		TextureRegion item4 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas4, mMainActivity,
				"itemmain4.png", 0, 0);
		mBitmapTextureAtlas4.load();

		BitmapTextureAtlas mBitmapTextureAtlas5 = new BitmapTextureAtlas(getTextureManager(), 450, 450);
		TextureRegion item5 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas5, mMainActivity,
				"itemmain5.png", 0, 0);
		mBitmapTextureAtlas5.load();
		// Clearing first keeps a rebuilt scene from appending a second set, which would shift the
		// indexes ManagerSnow uses.
		listItem.clear();
		listItem.add(item1);
		listItem.add(item2);
		listItem.add(item4);
		listItem.add(item5);

		// Items are created here but stay still until onPopulateScene registers the movement
		// timer.
		mManagerSnow = new ManagerSnow(this, 0);
		mManagerSnow.addSnow(listItem, mCurrentScene);
		pOnCreateSceneCallback.onCreateSceneFinished(mCurrentScene);
		// Stickers load only after the scene is handed to the engine, and only those with a count
		// above 0.
		if (listObject != null && listObject.size() > 0) {
			for (Sticker i : listObject) {
				if (i.getNum() > 0) {
					i.load();
					i.addAndDelete(i.getNum());
					i.checkAll();
				}

			}
		}
		mEngineOptions.getRenderOptions().setDithering(true);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		pOnPopulateSceneCallback.onPopulateSceneFinished();
		// The drift timer starts once population is reported finished.
		mManagerSnow.move(mCurrentScene);

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onOffsetsChanged(float pXOffset, float pYOffset, float pXOffsetStep, float pYOffsetStep,
			int pXPixelOffset, int pYPixelOffset) {
		super.onOffsetsChanged(pXOffset, pYOffset, pXOffsetStep, pYOffsetStep, pXPixelOffset, pYPixelOffset);
		// The launcher's horizontal scroll fraction drives the background position.
		mBackground.change(pXOffset);
	}

	/**
	 * Reorders scene children by z-index. Failures, such as calling before a scene exists, are
	 * ignored.
	 */
	public void sortchildren() {
		try {
			mCurrentScene.sortChildren();
		} catch (Exception e) { }
	}

	@Override
	protected void onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);

		try {
			// Exceptions are swallowed, for example when a touch arrives before mManagerSnow
			// exists.
			mManagerSnow.onTouchEvent(event.getX(), event.getY());
		} catch (Exception e) {
		}
	}

	public void changBG() {
		mBackground.changeBackgroundImage();
	}

	/**
	 * Posts the removal to the engine's update thread so the scene is not changed in the middle of
	 * an update from another thread.
	 */
	public void remove(final Entity mEntity) {
		mEngine.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				destroy(mEntity);
			}
		});
	}

	/**
	 * Modifiers and handlers are cleared before detaching, so nothing runs on a disposed entity.
	 */
	public void destroy(Entity mEntity) {
		try {
			mEntity.clearEntityModifiers();
			mEntity.clearUpdateHandlers();
			mCurrentScene.detachChild(mEntity);
			mEntity.dispose();
		} catch (Exception e) {
			System.out.println("destroy e = " + e.toString());
		}
	}

	public Scene getmScene() {
		return mCurrentScene;
	}

	public MySharedPreferences getMySharedPreferences() {
		return mySharedPreferences;
	}

	/**
	 * Locks the list so the sticker can release its own entities before it is removed. A bad index
	 * is printed rather than thrown.
	 */
	public void deleteObject(int index) {
		try {
			synchronized (listObject) {
				listObject.get(index).onDestroyObject();
				listObject.remove(index);
			}
		} catch (Exception e) {
			System.out.println("deleteObject e = " + e.toString());
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		// The null check covers a pause that arrives before onCreateScene has made the manager.
		if (mManagerSnow != null) {
			mManagerSnow.stopSnow(mCurrentScene);
		}
	}

	@Override
	protected synchronized void onResume() {
		super.onResume();
		// The engine restarts if it stopped. move unregisters any earlier timer first, so resuming
		// does not stack handlers.
		if (!mEngine.isRunning()) {
			mEngine.start();
		}
		if (mManagerSnow != null) {
			mManagerSnow.move(mCurrentScene);
		}
	}

}
