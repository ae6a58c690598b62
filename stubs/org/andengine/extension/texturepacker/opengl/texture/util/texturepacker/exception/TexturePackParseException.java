package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception;

/**
 * Plain stand-in for the texture packer extension's TexturePackParseException.
 */
public class TexturePackParseException extends Exception {
	private static final long serialVersionUID = 1L;

	public TexturePackParseException(final Throwable pThrowable) {
		super(pThrowable);
	}
}
