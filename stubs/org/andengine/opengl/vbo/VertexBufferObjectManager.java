package org.andengine.opengl.vbo;

/**
 * Plain stand-in for AndEngine's VertexBufferObjectManager: with no GPU there are no buffers to keep.
 */
public class VertexBufferObjectManager {
}
