package com.rensalia.advest;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the ad service's banner (see README): it serves no ad, and answers each show with onFail. */
public class AdsBanner extends View {
	private ReadyListener mReadyListener;

	public AdsBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setReadyListener(ReadyListener readyListener) {
		mReadyListener = readyListener;
	}

	public void show() {
		if (mReadyListener != null) {
			mReadyListener.onFail();
		}
	}

	public interface ReadyListener {
		void onShowComplete();

		void onFail();

		void onATBannerComplete();
	}
}
