package org.andengine.audio.music;

import android.media.MediaPlayer;

/**
 * Plain stand-in for AndEngine's Music: hands every call on to an android.media.MediaPlayer.
 */
public class Music {
	private final MediaPlayer mMediaPlayer;

	/**
	 * Ignores the manager, unlike AndEngine, which scales the volume by the manager's master
	 * volume.
	 */
	Music(final MusicManager pMusicManager, final MediaPlayer pMediaPlayer) {
		this.mMediaPlayer = pMediaPlayer;
	}

	public boolean isPlaying() {
		return this.mMediaPlayer.isPlaying();
	}

	public void play() {
		this.mMediaPlayer.start();
	}

	public void pause() {
		if(this.mMediaPlayer.isPlaying()) {
			this.mMediaPlayer.pause();
		}
	}

	public void seekTo(final int pMilliseconds) {
		this.mMediaPlayer.seekTo(pMilliseconds);
	}

	public void setLooping(final boolean pLooping) {
		this.mMediaPlayer.setLooping(pLooping);
	}

	public void setVolume(final float pVolume) {
		this.mMediaPlayer.setVolume(pVolume, pVolume);
	}
}
