package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Stand-in for AndEngine (see README): a plain engine with no renderer. A sprite takes its first size from its texture region. */
public class Sprite extends Entity {
	private static int sCameraWidth;
	private final TextureRegion mTextureRegion;
	private boolean mFlippedHorizontal, mFlippedVertical;

	public Sprite(float pX, float pY, TextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		mTextureRegion = pTextureRegion;
		mWidth = pTextureRegion.getWidth();
		mHeight = pTextureRegion.getHeight();
	}

	/** The camera width that sprites are drawn for. */
	public static void setCAMERA_WIDTH(int pCameraWidth) {
		sCameraWidth = pCameraWidth;
	}

	public TextureRegion getTextureRegion() {
		return mTextureRegion;
	}

	public void setFlippedHorizontal(boolean pFlippedHorizontal) {
		mFlippedHorizontal = pFlippedHorizontal;
	}

	public void setFlippedVertical(boolean pFlippedVertical) {
		mFlippedVertical = pFlippedVertical;
	}
}
