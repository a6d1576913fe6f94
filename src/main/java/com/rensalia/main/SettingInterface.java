/*
 * onCreate inflates the layout, makes the preferences and calls onLoadFrist(). onLoadFrist() sets
 * each slider's range and saved value and registers this activity as the listener for every
 * control. Each slider carries its preference key as its tag, so the one onProgressChanged stores
 * any slider's value under the right key. onClickButton and onBGClickChange are empty hooks for a
 * subclass.
 */
package com.rensalia.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;

import com.rensalia.fullmoonlivewallpaper.R;

/**
 * The settings screen: number, size and speed sliders, the auto-scroll box, the change-background
 * button and the stickers button. A subclass sets the numbers in onLoadFrist() before the screen is bound.
 */
public class SettingInterface extends Activity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
	public int maxObjmain;
	/**
	 * Number of backgrounds the button cycles through; it must be above 0 for the modulo in
	 * onClick.
	 */
	public int numbg;
	public int num_def, num_max;
	public int size_def, size_max;
	public int speed_def, speed_max;
	public MySharedPreferences mMySharedPreferences;
	/**
	 * Set once any slider moves and never cleared here.
	 */
	public boolean isChangeSetting = false;
	public boolean isAutoScroll = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);
		mMySharedPreferences = new MySharedPreferences(this);
		onLoadFrist();
	}

	public void onLoadFrist() {
		bindSeekBar(R.id.seekBar_number, Config.KEY_NUMBER, num_def, num_max);
		bindSeekBar(R.id.seekBar_size, Config.KEY_SIZE, size_def, size_max);
		bindSeekBar(R.id.seekBar_speed, Config.KEY_SPEED, speed_def, speed_max);
		CheckBox checkBox_autobg = (CheckBox) findViewById(R.id.checkBox_autobg);
		checkBox_autobg.setChecked(mMySharedPreferences.getIsAutoScrollBackground());
		checkBox_autobg.setOnClickListener(this);
		findViewById(R.id.btn_background).setOnClickListener(this);
		findViewById(R.id.btn_sticker).setOnClickListener(this);
	}

	private void bindSeekBar(int id, String key, int def, int max) {
		SeekBar seekBar = (SeekBar) findViewById(id);
		seekBar.setMax(max);
		// The saved value is set before the listener is attached, so filling the screen does not
		// save it again or mark a change.
		seekBar.setProgress(mMySharedPreferences.getInt(key, def));
		seekBar.setTag(key);
		seekBar.setOnSeekBarChangeListener(this);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		mMySharedPreferences.putInt((String) seekBar.getTag(), progress);
		onChangeSetting();
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_background) {
			// Steps to the next index and wraps: with numbg 10, index 9 goes to 0.
			mMySharedPreferences.putInt(Config.KEY_BG, (mMySharedPreferences.getInt(Config.KEY_BG, 0) + 1) % numbg);
			onBGClickChange();
		} else if (v.getId() == R.id.checkBox_autobg) {
			mMySharedPreferences.putBoolean(Config.KEY_AUTOBG, ((CheckBox) v).isChecked());
			isAutoScroll = true;
		} else {
			onClickButton(v);
		}
	}

	public void onClickButton(View v) {
	}

	public void onBGClickChange() {
	}

	public void onChangeSetting() {
		isChangeSetting = true;
	}
}
