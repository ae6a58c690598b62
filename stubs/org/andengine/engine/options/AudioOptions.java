package org.andengine.engine.options;

/**
 * Plain stand-in for AndEngine's AudioOptions: whether the engine offers its MusicManager.
 */
public class AudioOptions {
	private boolean mNeedsMusic;

	public AudioOptions setNeedsMusic(final boolean pNeedsMusic) {
		this.mNeedsMusic = pNeedsMusic;
		return this;
	}

	public boolean needsMusic() {
		return this.mNeedsMusic;
	}
}
