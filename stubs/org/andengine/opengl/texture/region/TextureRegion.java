package org.andengine.opengl.texture.region;

/** Stand-in for AndEngine (see README): a plain engine with no renderer. A region knows the image it comes from and its size. */
public class TextureRegion {
	private final String mSource;
	private final float mWidth, mHeight;

	public TextureRegion(String pSource, float pWidth, float pHeight) {
		mSource = pSource;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public TextureRegion deepCopy() {
		return new TextureRegion(mSource, mWidth, mHeight);
	}

	public String getSource() {
		return mSource;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}
}
