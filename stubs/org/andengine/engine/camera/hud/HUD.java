package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

/**
 * Plain stand-in for AndEngine's HUD: a scene that the camera keeps over the current one.
 */
public class HUD extends Scene {
}
