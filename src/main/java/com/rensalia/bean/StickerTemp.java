/*
 * Serializable snapshot of a Sticker's settings, without its sprites or texture; StickerActivity
 * writes one per sticker, and the count to show comes back through num.
 */
package com.rensalia.bean;

import java.io.Serializable;

/**
 * What is kept of a sticker in data.obj.
 */
public class StickerTemp implements Serializable {
	/**
	 * Pinned so that objects already written keep matching this class when it is compiled again.
	 */
	private static final long serialVersionUID = 1L;
	private final String name;
	private final int TYPE_ANIMATION;
	private final float alpha;
	private final int R, G, B;
	private final boolean randomColor;
	private final int num;

	public StickerTemp(String name, int TYPE_ANIMATION, float alpha, int R, int G, int B, boolean randomColor, int num) {
		this.name = name;
		this.TYPE_ANIMATION = TYPE_ANIMATION;
		this.alpha = alpha;
		this.R = R;
		this.G = G;
		this.B = B;
		this.randomColor = randomColor;
		this.num = num;
	}

	public String getName() {
		return name;
	}

	public int getTYPE_ANIMATION() {
		return TYPE_ANIMATION;
	}

	public float getAlpha() {
		return alpha;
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

	public boolean isRandomColor() {
		return randomColor;
	}

	public int getNum() {
		return num;
	}
}
