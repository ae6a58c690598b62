package org.andengine.audio.music;

/**
 * Plain stand-in for AndEngine's MusicManager: the engine hands it to MusicFactory; it keeps nothing.
 */
public class MusicManager {
}
