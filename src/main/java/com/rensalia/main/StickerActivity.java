/*
 * Builds its rows from MainActivity's shared listObject, so the rows and the live sprites belong
 * to the same Sticker objects. Moving a slider updates that sticker at once through setNum, load,
 * addAndDelete and checkAll. A delete goes through MainActivity and then rebuilds every row.
 */
package com.rensalia.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.rensalia.bean.Sticker;
import com.rensalia.bean.StickerTemp;

import java.io.FileOutputStream;
import java.io.ObjectOutputStream;

/**
 * The sticker list: for each sticker of the wallpaper, its name and how many show. A tap opens its
 * detail, a long press deletes it. Leaving the screen keeps the list in data.obj.
 */
public class StickerActivity extends Activity {
	/**
	 * Highest sprite count a slider offers per sticker.
	 */
	public static final int MAX_NUM = 10;
	LinearLayout layout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		ScrollView scrollView = new ScrollView(this);
		scrollView.addView(layout);
		setContentView(scrollView);
		showList();
	}

	void showList() {
		// Rows are rebuilt whole, so each captured index matches the sticker's place after a
		// delete.
		layout.removeAllViews();
		for (int i = 0; i < MainActivity.mMainActivity.listObject.size(); i++) {
			final int index = i;
			final Sticker sticker = MainActivity.mMainActivity.listObject.get(i);
			TextView txt_name = new TextView(this);
			txt_name.setText(sticker.getName());
			txt_name.setTextSize(20);
			txt_name.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(new Intent(StickerActivity.this, DetailObject.class).putExtra("index", index));
				}
			});
			txt_name.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					MainActivity.mMainActivity.deleteObject(index);
					showList();
					return true;
				}
			});
			// Each sticker adds two views, name then slider, so sticker i's slider is child 2i+1.
			SeekBar seekBar_num = new SeekBar(this);
			seekBar_num.setMax(MAX_NUM);
			// Set before the listener is attached, so showing the list adds no sprites.
			seekBar_num.setProgress(sticker.getNum());
			seekBar_num.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					sticker.setNum(progress);
					// load() must come before addAndDelete, which copies the region, and checkAll
					// after it, since new sprites do not yet carry the colour or alpha.
					sticker.load();
					sticker.addAndDelete(progress);
					sticker.checkAll();
				}

				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
				}

				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
				}
			});
			layout.addView(txt_name);
			layout.addView(seekBar_num);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		saveList();
	}

	/**
	 * Writes the stickers to the data.obj that MainActivity reads at start, one StickerTemp after another.
	 */
	void saveList() {
		// The file is overwritten each time and no count is written, so a reader takes objects
		// until the stream ends. Any exception is only printed, so onPause goes on.
		try (ObjectOutputStream mObj = new ObjectOutputStream(new FileOutputStream(Config.getDataFile(this)))) {
			for (Sticker i : MainActivity.mMainActivity.listObject) {
				mObj.writeObject(new StickerTemp(i.getName(), i.getAnimation(), i.getAlpha(), i.getR(), i.getG(),
						i.getB(), i.getRandomClolor(), i.getNum()));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
