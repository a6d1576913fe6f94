/*
 * Drives one animated sprite in an AndEngine scene. The constructor copies the texture region,
 * sizes the sprite from the stored size preference, the item type and the screen layout, then
 * calls reset and attaches the sprite. reset picks a path, a duration and fade or rotation effects
 * for the type, and registers them as a looping modifier. Each move's finish listener hides the
 * sprite and calls reset again, so the item keeps taking new random paths. onTouchEvent adds a
 * short nudge toward a touch, and the fields size and fromRight carry state between calls.
 */
package com.rensalia.bean;

import android.content.res.Configuration;

import com.rensalia.main.Config;
import com.rensalia.main.Constants;
import com.rensalia.main.MainActivity;
import com.rensalia.main.MySharedPreferences;

import java.util.Random;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.modifier.IModifier;

public class Item {
	/**
	 * Tilt in degrees that reset gives sprites on the default path; reset sets it to 10 on every
	 * call.
	 */
	float rotation = 0;
	/**
	 * True while a touch nudge runs. The nudge's finish handler clears it, and reset also clears
	 * it because reset removes every modifier, a running nudge included.
	 */
	boolean registerEntityModifier = false;
	private int type = 0;
	
	/**
	 * Type codes compared with the constructor's type argument. The value 4 matches none of them,
	 * so such an item takes the default path and reset never sets its scale.
	 */
	private final int type_object1 = 0;
	private final int type_object2 = 1;
	private final int type_object3 = 2;
	private final int type_object5 = 3;
	private final int type_object1a = 5;
	/**
	 * Multiplies durations: the speed preference divided by 10, so a stored 10 keeps base times
	 * and 20 doubles them, making the item slower. The constructor overwrites this initial 10.
	 */
	float speedChange = 10;
	public Item(MainActivity context, TextureRegion mTTR_Snow,Scene mScene,int type) {
		this.type = type;
		mSprite = new Sprite(0, 0, mTTR_Snow.deepCopy(),
				context.getVertexBufferObjectManager());
		mSprite.setColor(1, 1, 1);
		Sprite.setCAMERA_WIDTH(Config.CAMERA_WIDTH);
		// Preferences are stored in tenths, so a stored 15 scales the base size by 1.5.
		float sizeChange = new MySharedPreferences(context).getInt(Config.KEY_SIZE, Constants.size_def) / 10f;
		speedChange = new MySharedPreferences(context).getInt(Config.KEY_SPEED, Constants.speed_def) / 10f;
		int w = Constants.sizeObject();
		// Keeps the texture's aspect ratio: a 100x50 region with w 40 gives h = 50 * (40 / 100) =
		// 20.
		int h = (int)(mSprite.getHeight()*(w/mSprite.getWidth()));
		
		float w2 = w*sizeChange;
		float h2 = h*sizeChange;
		int orientation = Configuration.ORIENTATION_PORTRAIT;
		try{
			// The orientation is read once, so a later rotation does not resize an existing item.
			// If the lookup fails, it stays portrait.
			orientation  = context.getResources().getConfiguration().orientation;
		}catch(Exception e){
			
		}
		
		
			// Normal screens: type codes 3 and 1 get eight times the preference-scaled size, code
			// 2 three times, and every other code the plain size.
			if(type == type_object5){
				mSprite.setWidth(w2*8);
				mSprite.setHeight(h2*8);
			}
			else
				if(type == type_object3){
					mSprite.setWidth(w2*3);
					mSprite.setHeight(h2*3);
				}
				else 
					if(type == type_object2){
						mSprite.setWidth(w2*8);
						mSprite.setHeight(h2*8);
					}
					else{
						mSprite.setWidth(w2);
						mSprite.setHeight(h2);
					}
		// Large and extra-large screens override the sizes above
					Configuration config = context.getResources().getConfiguration();
		    // Stored in the field so reset can turn off rotation on large and extra-large layouts.
		    size = config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		    
		    if (size == Configuration.SCREENLAYOUT_SIZE_LARGE) {
		    	
		    	
		    	
		     // On large screens type code 3 drops the preference factor and takes fixed pixel
		     // sizes by orientation. Code 2 keeps three times the size and code 1 drops to four
		     // times.
		     if(type == type_object5){
		    	 
		    	 if(orientation == Configuration.ORIENTATION_LANDSCAPE){
		    		 mSprite.setWidth(400);
						mSprite.setHeight(700);
		    	 }
		    	 else{
		    		 mSprite.setWidth(800);
						mSprite.setHeight(800);
		    	 }
		
					}
					else
						if(type == type_object3){
							mSprite.setWidth(w2*3);
							mSprite.setHeight(h2*3);
						}
						else 
							if(type == type_object2){
								mSprite.setWidth(w2*4);
								mSprite.setHeight(h2*4);
							}
							else{
								mSprite.setWidth(w2);
								mSprite.setHeight(h2);
							}
		     
		     
		     
		     
		    }
		   
		    // Extra-large screens: code 3 takes other fixed sizes, codes 2 and 1 take three times,
		    // and the rest are halved.
		    if (size == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
		     if(type == type_object5){
		    	 if(orientation == Configuration.ORIENTATION_LANDSCAPE){
		    		 mSprite.setWidth(500);
							mSprite.setHeight(800);
		    	 }
		    	 else{
		    		 mSprite.setWidth(700);
							mSprite.setHeight(700);
		    	 }
		    	 			
					}
					else
						if(type == type_object3){
							mSprite.setWidth(w2*3);
							mSprite.setHeight(h2*3);
						}
						else 
							if(type == type_object2){
								mSprite.setWidth(w2*3);
								mSprite.setHeight(h2*3);
							}
							else{
								mSprite.setWidth(w2/2);
								mSprite.setHeight(h2/2);
							}
		     
		    }
		    
		
		// reset runs before attaching, so the sprite is already scaled, placed and animating when
		// it enters the scene.
		reset(-1);
		mScene.attachChild(mSprite);

	}

	public void move(int direction) {

	}

	/**
	 * Builds one pass: a scale by type, then a path and effects by type. It then clears all
	 * modifiers and registers the result wrapped in a loop. Each branch's move listener calls
	 * reset again, so a new random path is drawn whenever a move ends.
	 */
	public void reset(int direction) {
		if(type == type_object2){
			// Example: a random 4 gives scale 4 / 5 = 0.8.
			float scaleRandom = Config.getRandomIndex(3, 5);
			mSprite.setScale(scaleRandom/5);
		}
		else
		if (type == type_object1  )
			mSprite.setScale(Constants.getScale() / 5);
		else if(type == type_object1a  ){
			// Half of the scale that type code 0 gets.
			mSprite.setScale(Constants.getScale() / 2/ 5);
		}
			else if(type == type_object3)
				mSprite.setScale(Constants.getScale() / 2f / 4);
		float fromY = 0;
		float toY = 0;
		float fromX = 0;
		float toX = 0;
		rotation = 10;
		// Default path: starts within one sprite width either side of x 0, between one sprite
		// height and a third of the screen down. It drifts right by 2 to 4 widths and down by a
		// ninth of the screen.
		fromX = Config.getRandomIndex((int) -mSprite.getWidthScaled(),
				(int) (mSprite.getWidthScaled()));
		fromY = Config.getRandomIndex((int)mSprite.getHeightScaled(), Config.CAMERA_HEIGHT / 3);
		toX = fromX
				+ mSprite.getWidthScaled()
				* Config.getRandomIndex(2, 4);
		toY = fromY + Config.CAMERA_HEIGHT / 9;
		// Example: a speed preference of 10 gives speedChange 1, so a random 3 makes a 3-second
		// move.
		float timeRun = Config.getRandomIndex(2, 4)*speedChange;
		ParallelEntityModifier mParallelEntityModifier = null;
		// Type code 3 crosses the screen and alternates direction through fromRight. A false value
		// sends it from the right edge to off the left, and the next pass goes back.
		if (type == type_object5) {
			timeRun = 80 * speedChange;
			ScaleModifier scaleModifier;
			if (!fromRight) {
				float scaleRandom = Config.getRandomIndex(5, 6);
				mSprite.setScale(scaleRandom/5);
				fromX = Config.CAMERA_WIDTH;
				fromY = Config.CAMERA_HEIGHT / 4;
				toX = -mSprite.getWidthScaled();
				toY = Config.CAMERA_HEIGHT / 4;
				fromRight = true;
				// Grows from 4/5 of the new scale to full over the first third of the move; with
				// scale 1.2 that is 0.96 to 1.2.
				scaleModifier = new ScaleModifier(timeRun / 3,
						mSprite.getScaleX()
								- mSprite.getScaleX() / 5, mSprite.getScaleX());
			} else {
				float scaleRandom = Config.getRandomIndex(4, 5);
				mSprite.setScale(scaleRandom/5);
				toX = Config.CAMERA_WIDTH + mSprite.getWidthScaled();
				toY = Config.CAMERA_HEIGHT / 6;
				fromX = -mSprite.getWidthScaled();
				fromY = Config.CAMERA_HEIGHT / 5;
				fromRight = false;
				// Shrinks from full to 4/5 of the scale over the first half of the move.
				scaleModifier = new ScaleModifier(timeRun / 2,
						mSprite.getScaleX(), mSprite.getScaleX() * 4 / 5);
			}
			// On finish the sprite is hidden, and reset shows it again with the next crossing.
			final MoveModifier moveModifier = new MoveModifier(timeRun, fromX,
					toX, fromY, toY, new IEntityModifier.IEntityModifierListener() {

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {

						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							
							mSprite.setVisible(false);
							reset(0);
						}
							

					});
			// A quick 0.3-second fade-in at the start of each crossing.
			AlphaModifier mAlphaModifier0 = new AlphaModifier(0.3f, 0.0f, 1.0f);
			RotationModifier rotationModifier  = new RotationModifier(timeRun*2, 0, 220);
			// On large layouts the rotation goes from 0 to 0, so the sprite does not turn.
			if(size == Configuration.SCREENLAYOUT_SIZE_LARGE || size == Configuration.SCREENLAYOUT_SIZE_XLARGE)
				rotationModifier = new RotationModifier(timeRun*2, 0, 0);
			 mParallelEntityModifier = new ParallelEntityModifier(
					scaleModifier, mAlphaModifier0,rotationModifier,moveModifier);
			// Random facing: each crossing is mirrored horizontally or not.
			flip(2);
		} else if (type == type_object3) {
			// Type code 2 moves between random points inside the screen width, starting in the
			// upper half and ending in the top three quarters.
			timeRun = Config.getRandomIndex(2, 3)*speedChange;
			fromX = Config.getRandomIndex(0,Config.CAMERA_WIDTH
					- (int) mSprite.getWidthScaled());
			fromY = Config.getRandomIndex(0,Config.CAMERA_HEIGHT / 2);
			toX = Config.getRandomIndex(0,Config.CAMERA_WIDTH
					- (int) mSprite.getWidthScaled());
			toY = Config.getRandomIndex(0,Config.CAMERA_HEIGHT * 3 / 4);
			final MoveModifier moveModifier = new MoveModifier(timeRun*4, fromX,
					toX, fromY, toY, new IEntityModifier.IEntityModifierListener() {

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {

						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							
							mSprite.setVisible(false);
							reset(0);
						
							
						}
					});
			// Each fade lasts timeRun while the move lasts four times timeRun, so the sprite fades
			// in and out twice per move.
			AlphaModifier mAlphaModifier0 = new AlphaModifier(timeRun, 0.0f,
					1.0f);
			AlphaModifier mAlphaModifier5 = new AlphaModifier(timeRun, 1.0f,
					0.0f);
			SequenceEntityModifier mSequenceEntityModifier = new SequenceEntityModifier(
					mAlphaModifier0, mAlphaModifier5);
			LoopEntityModifier mLoopEntityModifier = new LoopEntityModifier(
					mSequenceEntityModifier);
			mParallelEntityModifier = new ParallelEntityModifier(
					mLoopEntityModifier, moveModifier);

		}
		else
			if(type == type_object2){
				timeRun = 80 * speedChange;
				// Type code 1 crosses the full width, off-screen to off-screen, in a random
				// direction. Both heights fall between a third and nine tenths of the screen.
				int index = new Random().nextInt(2);
				switch (index) {
				case 0:
					fromX = -(int) mSprite.getWidthScaled();
					fromY = Config.getRandomIndex(Config.CAMERA_HEIGHT / 3, Config.CAMERA_HEIGHT*9/10);
					toX = Config.CAMERA_WIDTH + (int)mSprite.getWidthScaled();
					toY = Config.getRandomIndex(Config.CAMERA_HEIGHT / 3, Config.CAMERA_HEIGHT*9/10);
					break;
				case 1:
					fromX = Config.CAMERA_WIDTH + (int)mSprite.getWidthScaled();
					fromY = Config.getRandomIndex(Config.CAMERA_HEIGHT / 3, Config.CAMERA_HEIGHT*9/10);
					toX = -(int) mSprite.getWidthScaled();
					toY = Config.getRandomIndex(Config.CAMERA_HEIGHT / 3, Config.CAMERA_HEIGHT*9/10);
					break;

				default:
					break;
				}

				
				// A gentle rock between -2 and 2 degrees, one 10-second cycle, looping during the
				// crossing.
				RotationModifier mRotationModifier1 = new RotationModifier(5, -2, 2);
				RotationModifier mRotationModifier2 = new RotationModifier(5, 2, -2);
				final SequenceEntityModifier mSequenceEntityModifier  = new SequenceEntityModifier(mRotationModifier1, mRotationModifier2);
				LoopEntityModifier mLoopEntityModifier2 = new LoopEntityModifier(mSequenceEntityModifier);
				final MoveModifier moveModifier = new MoveModifier(timeRun, fromX,
						toX, fromY, toY, new IEntityModifier.IEntityModifierListener() {

							@Override
							public void onModifierStarted(
									IModifier<IEntity> pModifier, IEntity pItem) {

							}

							@Override
							public void onModifierFinished(
									IModifier<IEntity> pModifier, IEntity pItem) {
								
								mSprite.setVisible(false);
								reset(0);
							}
								

						});
				 mParallelEntityModifier = new ParallelEntityModifier(
						moveModifier, mLoopEntityModifier2);
				flip(2);
			}
			else {
			// Type code 5 uses the default drift but starts lower, between a third and half the
			// screen height.
			if(type == type_object1a){
				fromX = Config.getRandomIndex((int) -mSprite.getWidthScaled(), (int) (mSprite.getWidthScaled()));
				fromY = Config.getRandomIndex(Config.CAMERA_HEIGHT / 3, Config.CAMERA_HEIGHT/2);
				toX = fromX + mSprite.getWidthScaled() * Config.getRandomIndex(2, 4);
				toY = fromY + Config.CAMERA_HEIGHT / 9;
				}
			mSprite.setRotation(rotation);
			final MoveModifier moveModifier = new MoveModifier(timeRun, fromX,
					toX, fromY, toY, new IEntityModifier.IEntityModifierListener() {

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {

						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							
							mSprite.setVisible(false);
							reset(0);
						
							
						}
					});
			// Four quarter-length steps: fade in, dim to 0.8, return to 1, fade out, so one cycle
			// spans exactly one move.
			AlphaModifier mAlphaModifier0 = new AlphaModifier(timeRun / 4,
					0.0f, 1.0f);
			AlphaModifier mAlphaModifier3 = new AlphaModifier(timeRun / 4,
					1.0f, 0.8f);
			AlphaModifier mAlphaModifier4 = new AlphaModifier(timeRun / 4,
					0.8f, 1f);
			AlphaModifier mAlphaModifier5 = new AlphaModifier(timeRun / 4,
					1.0f, 0.0f);
			SequenceEntityModifier mSequenceEntityModifier = new SequenceEntityModifier(
					mAlphaModifier0, mAlphaModifier3, mAlphaModifier4,
					mAlphaModifier5);
			LoopEntityModifier mLoopEntityModifier = new LoopEntityModifier(
					mSequenceEntityModifier);
			mParallelEntityModifier = new ParallelEntityModifier(
					mLoopEntityModifier, moveModifier);

			}

		// Clearing drops the previous loop and any nudge, so the nudge flag is reset with it.
		// Visibility is restored after the finish listener hid the sprite.
		mSprite.clearEntityModifiers();
		registerEntityModifier = false;
		mSprite.setVisible(true);
		 LoopEntityModifier mLoopEntityModifier = new LoopEntityModifier(
				mParallelEntityModifier);
		mSprite.registerEntityModifier(mLoopEntityModifier);
	}

	boolean fromRight = false;
	int size;

	/**
	 * Picks an index in [0, num). With num 2 only indexes 0 and 1 occur, which turn the horizontal
	 * flip on or off.
	 */
	private void flip(int num) {
		int index = new Random().nextInt(num);
		switch (index) {
		case 0:
			mSprite.setFlippedHorizontal(true);
			break;
		case 1:
			mSprite.setFlippedHorizontal(false);
			break;
		case 2:
			mSprite.setFlippedVertical(true);
			break;
		case 3:
			mSprite.setFlippedVertical(false);
			mSprite.setFlippedHorizontal(true);
			break;
		default:
			break;
		}
	}

	Sprite mSprite;

	public void onTouchEvent(float pX, float pY) {
		// A nudge starts only when no nudge is already running. It runs beside the loop that reset()
		// registers, and a reset() that clears it ends it.
		if (!registerEntityModifier) {
			// Half-size of the touch box scales with the screen; SCALEW 1.5 gives 120 px. Only the
			// sprite's position point is tested, not its bounds.
			int MINDISTANCE = (int) (80 * Config.SCALEW);

			if (mSprite.getX() > pX - MINDISTANCE
					&& mSprite.getX() < pX + MINDISTANCE
					&& mSprite.getY() > pY - MINDISTANCE
					&& mSprite.getY() < pY + MINDISTANCE) {
				// Moves in 0.3 seconds to a point 120 px less than the touch on each axis.
				final MoveModifier moveModifier = new MoveModifier(0.3f,
						mSprite.getX(), pX - 120, mSprite.getY(), pY - 120) {

					@Override
					protected void onModifierFinished(IEntity pItem) {
						super.onModifierFinished(pItem);

						registerEntityModifier = false;
					}
				};
				registerEntityModifier = true;
				mSprite.registerEntityModifier(moveModifier);
			}
		}

	}


	public void onDestroy(Scene mScene) {
		// Removal goes through the activity, and nothing happens when the sprite or the activity
		// instance is null.
		if (mSprite != null && MainActivity.mMainActivity != null) {
			MainActivity.mMainActivity.remove(mSprite);
		}
	}
	
	public Sprite getmSprite() {
		return mSprite;
	}

	public void setmSprite(Sprite mSprite) {
		this.mSprite = mSprite;
	}
}
