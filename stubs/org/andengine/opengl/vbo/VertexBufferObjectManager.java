package org.andengine.opengl.vbo;

/** Stand-in for AndEngine (see README): a plain engine with no renderer. With no GPU, there are no buffers to manage. */
public class VertexBufferObjectManager {
}
