/*
 * Settings screen built on SettingInterface. It supplies limits from Constants and opens
 * StickerActivity. It pushes changes into the running wallpaper through
 * MainActivity.mMainActivity: background changes apply at once, and count and auto-scroll changes
 * apply when the screen pauses.
 */
package com.rensalia.main;

import android.view.View;
import android.widget.Toast;

import com.rensalia.fullmoonlivewallpaper.R;

public class SettingActivity extends SettingInterface {

	@Override
	public void onLoadFrist() {
		// The fields are filled before super.onLoadFrist so the base class sees these limits.
		maxObjmain=0;
		numbg = Constants.bgnum;
		num_def = Constants.num_def;
		num_max =Constants.num_max;
		
		size_def = Constants.size_def;
		size_max = Constants.size_max;
		
		speed_def= Constants.speed_def;    
		speed_max = Constants.speed_max;   
		super.onLoadFrist();
	}

	@Override
	public void onClickButton(View v) {
		if (v.getId() == R.id.btn_sticker) {
			Config.nextActivity(this, false, StickerActivity.class);
		} 
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			// The background reloads on leaving; errors such as a wallpaper that isn't running are
			// ignored.
			MainActivity.mMainActivity.changBG();
		} catch (Exception e) { } 
	}

	@Override
	public void onBGClickChange(){
		try {
			MainActivity.mMainActivity.changBG();
			MainActivity.mMainActivity.mBackground.setIsAutoScroll(mMySharedPreferences.getIsAutoScrollBackground());
		} catch (Exception e) { } 
		super.onBGClickChange();
	}
	
	@Override
	public void onChangeSetting() {  
		super.onChangeSetting(); 
	}
	@Override
	public void onPause() {  
		// Detaches every scene child and rebuilds the items from the stored count on the update
		// thread. The flag is then reset so the next pause won't rebuild again unless something
		// changes.
		if (isChangeSetting) { 
			Toast.makeText(getBaseContext(), com.lw.libs.R.string.settingchanged, Toast.LENGTH_LONG).show();
			MainActivity.mMainActivity.getEngine().runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					MainActivity.mMainActivity.mCurrentScene.detachChildren();
					MainActivity.mMainActivity.mManagerSnow.addSnow(MainActivity.mMainActivity.listItem, MainActivity.mMainActivity.mCurrentScene);
				}
			});
			isChangeSetting=false;
		} 
		if (isAutoScroll) { 
			Toast.makeText(getBaseContext(), com.lw.libs.R.string.settingchanged, Toast.LENGTH_LONG).show();
			
			// Auto-scroll defaults to off when the preference was never saved.
			boolean isauto = mMySharedPreferences.getBoolean(Config.KEY_AUTOBG, false); 
			MainActivity.mMainActivity.mBackground.setIsAutoScroll(isauto);
			isAutoScroll=false;
		} 
		super.onPause();
	}
	
}
