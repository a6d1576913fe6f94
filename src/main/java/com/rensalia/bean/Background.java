package com.rensalia.bean;

import com.rensalia.main.Config;
import com.rensalia.main.Constants;
import com.rensalia.main.MainActivity;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;

/**
 * The background image: as tall as the screen and wider than it, panned by the home-screen offset
 * or, when auto-scrolling, back and forth by itself.
 */
public class Background {
	// seconds for one pass across the background when auto-scrolling
	private static final float AUTO_SCROLL_TIME = 30;
	private final MainActivity context;
	private Sprite mSprite;
	private boolean isAutoScroll;

	public Background(MainActivity context) {
		this.context = context;
		isAutoScroll = context.getMySharedPreferences().getIsAutoScrollBackground();
	}

	public void changeBackgroundImage() {
		int index = context.getMySharedPreferences().getInt(Config.KEY_BG, 0);
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath(Constants.getbgFolder());
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(context.getTextureManager(), 1024, 1024);
		TextureRegion region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, context,
				"bg" + (index + 1) + ".png", 0, 0);
		atlas.load();
		if (mSprite != null) {
			context.destroy(mSprite);
		}
		mSprite = new Sprite(0, 0, region, context.getVertexBufferObjectManager());
		mSprite.setHeight(Config.CAMERA_HEIGHT);
		mSprite.setWidth(region.getWidth() * Config.CAMERA_HEIGHT / region.getHeight());
		mSprite.setZIndex(-1);
		context.getmScene().attachChild(mSprite);
		context.sortchildren();
		setIsAutoScroll(isAutoScroll);
	}

	/**
	 * Pans the background by the home-screen offset, 0 at its left edge and 1 at its right.
	 */
	public void change(float xOffset) {
		if (!isAutoScroll) {
			mSprite.setPosition(-xOffset * getScrollWidth(), 0);
		}
	}

	public void setIsAutoScroll(boolean isAutoScroll) {
		this.isAutoScroll = isAutoScroll;
		mSprite.clearEntityModifiers();
		if (isAutoScroll) {
			float end = -getScrollWidth();
			mSprite.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
					new MoveModifier(AUTO_SCROLL_TIME, 0, end, 0, 0), new MoveModifier(AUTO_SCROLL_TIME, end, 0, 0, 0))));
		}
	}

	private float getScrollWidth() {
		return mSprite.getWidth() - Config.CAMERA_WIDTH;
	}
}
