package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Plain stand-in for AndEngine's Engine, with no OpenGL and no renderer. It ticks on the main
 * thread about 60 times a second while started, updating the scene and the camera's HUD, and maps
 * the game view's touches to camera units for the current scene.
 */
public class Engine implements View.OnTouchListener, Runnable {
	private static final long TICK_MILLISECONDS = 16;

	private final EngineOptions mEngineOptions;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private final MusicManager mMusicManager = new MusicManager();
	private final TextureManager mTextureManager = new TextureManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private Scene mScene;
	private boolean mRunning;
	private long mLastTick;

	public Engine(final EngineOptions pEngineOptions) {
		this.mEngineOptions = pEngineOptions;
	}

	public void start() {
		if(!this.mRunning) {
			this.mRunning = true;
			this.mLastTick = SystemClock.uptimeMillis();
			this.mHandler.postDelayed(this, TICK_MILLISECONDS);
		}
	}

	public void stop() {
		this.mRunning = false;
		this.mHandler.removeCallbacks(this);
	}

	@Override
	public void run() {
		final long now = SystemClock.uptimeMillis();
		this.onUpdate((now - this.mLastTick) / 1000f);
		this.mLastTick = now;
		this.mHandler.postDelayed(this, TICK_MILLISECONDS);
	}

	private void onUpdate(final float pSecondsElapsed) {
		final ArrayList<Runnable> runnables = new ArrayList<Runnable>(this.mUpdateThreadRunnables);
		this.mUpdateThreadRunnables.clear();
		for(final Runnable runnable : runnables) {
			runnable.run();
		}
		// If setScene was never called this fails, whereas AndEngine's Engine skips the scene
		// update when it has no scene.
		this.mScene.onUpdate(pSecondsElapsed);
		if(this.getCamera().getHUD() != null) {
			this.getCamera().getHUD().onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * Here the queue is a plain unsynchronized list, so call this on the main thread; AndEngine's
	 * runOnUpdateThread may be called from any thread.
	 */
	public void runOnUpdateThread(final Runnable pRunnable) {
		this.mUpdateThreadRunnables.add(pRunnable);
	}

	@Override
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		final float x = pMotionEvent.getX() * this.getCamera().getWidth() / pView.getWidth();
		final float y = pMotionEvent.getY() * this.getCamera().getHeight() / pView.getHeight();
		this.mScene.onSceneTouchEvent(TouchEvent.obtain(x, y, pMotionEvent.getActionMasked(), pMotionEvent.getPointerId(0), pMotionEvent));
		return true;
	}

	public Camera getCamera() {
		return this.mEngineOptions.getCamera();
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public MusicManager getMusicManager() {
		if(!this.mEngineOptions.getAudioOptions().needsMusic()) {
			throw new IllegalStateException("To enable the MusicManager, check the EngineOptions!");
		}
		return this.mMusicManager;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mVertexBufferObjectManager;
	}
}
