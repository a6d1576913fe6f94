/*
 * Holds one sticker's look and the sprites that show it. load() reads the image once into a
 * region. addAndDelete() grows or trims the sprite list to a count, and animate() gives each new
 * sprite a looping random path. checkAll() pushes colour and alpha to every sprite. The region
 * must be loaded before sprites are added. New sprites keep the default colour until checkAll()
 * runs, so each setter ends with it. num is only the stored count; the sprites follow it through
 * addAndDelete().
 */
package com.rensalia.bean;

import com.rensalia.main.Config;
import com.rensalia.main.Constants;
import com.rensalia.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;

/**
 * A sticker the user places: its image from assets/sticker/, shown num times on the scene, each
 * sprite with the sticker's colour (or a random one), alpha and animation.
 */
public class Sticker {
	private final MainActivity context;
	private final String name;
	/**
	 * Animation code read by animate(): 5, 6, 7, 9 and 10 each pick a path, and any other value
	 * grows and shrinks.
	 */
	private int TYPE_ANIMATION;
	private float alpha = 1;
	private int R = 255, G = 255, B = 255;
	private boolean randomColor = false;
	private int num = 0;
	private TextureRegion region;
	private final List<Sprite> listSprite = new ArrayList<Sprite>();

	public Sticker(MainActivity context, String name, int TYPE_ANIMATION) {
		this.context = context;
		this.name = name;
		this.TYPE_ANIMATION = TYPE_ANIMATION;
	}

	public void load() {
		if (region == null) {
			// The factory's base path is shared, so it is set right before each load, as
			// Background does for its own folder.
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("sticker/");
			BitmapTextureAtlas atlas = new BitmapTextureAtlas(context.getTextureManager(), 256, 256);
			region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, context, name, 0, 0);
			atlas.load();
		}
	}

	/**
	 * Adds or removes sprites so that n show.
	 */
	public void addAndDelete(int n) {
		while (listSprite.size() < n) {
			// Each new sprite gets its own copy of the region; region is still null here unless
			// load() ran first.
			Sprite sprite = new Sprite(0, 0, region.deepCopy(), context.getVertexBufferObjectManager());
			int w = Constants.sizeObject();
			sprite.setWidth(w);
			// Height keeps the image's ratio: a 64x32 image at width 80 gets height 40.
			sprite.setHeight(w * region.getHeight() / region.getWidth());
			animate(sprite);
			listSprite.add(sprite);
			context.getmScene().attachChild(sprite);
		}
		while (listSprite.size() > n) {
			// Trims from the end, so the oldest sprites stay.
			context.destroy(listSprite.remove(listSprite.size() - 1));
		}
	}

	/**
	 * Gives every sprite the colour, or a random colour each, and the alpha.
	 */
	public void checkAll() {
		for (Sprite sprite : listSprite) {
			if (randomColor) {
				// Random mode draws a fresh triple per sprite on every call, so a change of alpha
				// also repaints the random colours.
				sprite.setColor(Config.getRandomIndex(0, 255) / 255f, Config.getRandomIndex(0, 255) / 255f,
						Config.getRandomIndex(0, 255) / 255f);
			} else {
				sprite.setColor(R / 255f, G / 255f, B / 255f);
			}
			sprite.setAlpha(alpha);
		}
	}

	private void animate(Sprite sprite) {
		float time = Config.getRandomIndex(5, 10);
		float w = sprite.getWidth();
		float h = sprite.getHeight();
		// getRandomIndex takes its bounds in either order, so a sprite 400 wide on a 320 screen
		// gets an x from -80 to 0.
		float x = Config.getRandomIndex(0, Config.CAMERA_WIDTH - (int) w);
		float y = Config.getRandomIndex(0, Config.CAMERA_HEIGHT - (int) h);
		IEntityModifier modifier;
		switch (TYPE_ANIMATION) {
		case 5: // falls
			// Starts fully above the top edge and ends at the bottom edge, and the loop then
			// starts it above again.
			modifier = new MoveModifier(time, x, x, -h, Config.CAMERA_HEIGHT);
			break;
		case 6: // rises
			modifier = new MoveModifier(time, x, x, Config.CAMERA_HEIGHT, -h);
			break;
		case 7: // left to right
			modifier = new MoveModifier(time, -w, Config.CAMERA_WIDTH, y, y);
			break;
		case 9: // right to left
			modifier = new MoveModifier(time, Config.CAMERA_WIDTH, -w, y, y);
			break;
		case 10: // spins
			modifier = new RotationModifier(time, 0, 360);
			break;
		default: // 12: grows and shrinks
			modifier = new SequenceEntityModifier(new ScaleModifier(time / 2, 1, 1.5f),
					new ScaleModifier(time / 2, 1.5f, 1));
		}
		// Clears the old path and resets position, rotation and scale, so a switch away from spin
		// or grow leaves no tilt or size behind.
		sprite.clearEntityModifiers();
		sprite.setPosition(x, y);
		sprite.setRotation(0);
		sprite.setScale(1);
		sprite.registerEntityModifier(new LoopEntityModifier(modifier));
	}

	public void onDestroyObject() {
		addAndDelete(0);
	}

	public String getName() {
		return name;
	}

	public int getAnimation() {
		return TYPE_ANIMATION;
	}

	public void setAnimation(int TYPE_ANIMATION) {
		this.TYPE_ANIMATION = TYPE_ANIMATION;
		for (Sprite sprite : listSprite) {
			animate(sprite);
		}
	}

	public void setRGB(int R, int G, int B) {
		this.R = R;
		this.G = G;
		this.B = B;
		checkAll();
	}

	public int getR() {
		return R;
	}

	public int getG() {
		return G;
	}

	public int getB() {
		return B;
	}

	public float getAlpha() {
		return alpha;
	}

	public void setAlpha(float alpha) {
		this.alpha = alpha;
		checkAll();
	}

	public boolean getRandomClolor() {
		return randomColor;
	}

	public void setRandomColor(boolean randomColor) {
		this.randomColor = randomColor;
		checkAll();
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}
}
