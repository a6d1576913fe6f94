package org.andengine.opengl.texture;

/** Stand-in for AndEngine (see README): a plain engine with no renderer. With no GPU, there are no textures to upload. */
public class TextureManager {
}
