/* Stand-in for the 2D engine com.wiyun.engine, which no registry serves: no OpenGL, no drawing. */
package com.wiyun.engine.nodes;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs one scene in the host view's activity: hands the view's touches to the scene's
 * touch-enabled layers, calls scheduled selectors once a frame and tells lifecycle listeners of
 * pause, resume, end and surface events.
 */
public class Director {
	private static final long FRAME_MILLIS = 16;
	private static final Director instance = new Director();

	public interface IDirectorLifecycleListener {
		void onDirectorPaused();

		void onDirectorResumed();

		void onDirectorEnded();

		void onSurfaceCreated();

		void onSurfaceChanged(int width, int height);

		void onSurfaceDestroyed();
	}

	private Context context;
	private Handler handler;
	private Scene runningScene;
	private boolean paused;
	private final List<IDirectorLifecycleListener> listeners = new ArrayList<IDirectorLifecycleListener>();
	private final List<TargetSelector> selectors = new ArrayList<TargetSelector>();
	private final Runnable frame = new Runnable() {
		public void run() {
			for (TargetSelector selector : new ArrayList<TargetSelector>(selectors)) {
				selector.invoke();
			}
			handler.postDelayed(this, FRAME_MILLIS);
		}
	};

	public static Director getInstance() {
		return instance;
	}

	/** A new host view ends the previous run and hosts the next one. */
	public void attach(View view) {
		end();
		context = view.getContext();
		handler = new Handler(Looper.getMainLooper());
	}

	public Context getContext() {
		return context;
	}

	public WYSize getWindowSize() {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return new WYSize(metrics.widthPixels, metrics.heightPixels);
	}

	public WYPoint convertToGL(float x, float y) {
		return WYPoint.make(x, getWindowSize().height - y);
	}

	public void runWithScene(Scene scene) {
		runningScene = scene;
	}

	public Scene getRunningScene() {
		return runningScene;
	}

	public void addLifecycleListener(IDirectorLifecycleListener listener) {
		listeners.add(listener);
	}

	void schedule(TargetSelector selector) {
		selectors.add(selector);
		startFrames();
	}

	private void startFrames() {
		handler.removeCallbacks(frame);
		if (!paused && !selectors.isEmpty()) {
			handler.postDelayed(frame, FRAME_MILLIS);
		}
	}

	private List<IDirectorLifecycleListener> listeners() {
		return new ArrayList<IDirectorLifecycleListener>(listeners);
	}

	public void pause() {
		paused = true;
		handler.removeCallbacks(frame);
		for (IDirectorLifecycleListener listener : listeners()) {
			listener.onDirectorPaused();
		}
	}

	public void resume() {
		paused = false;
		startFrames();
		for (IDirectorLifecycleListener listener : listeners()) {
			listener.onDirectorResumed();
		}
	}

	public void end() {
		if (handler != null) {
			handler.removeCallbacks(frame);
		}
		for (IDirectorLifecycleListener listener : listeners()) {
			listener.onDirectorEnded();
		}
		listeners.clear();
		selectors.clear();
		runningScene = null;
	}

	public void surfaceCreated() {
		for (IDirectorLifecycleListener listener : listeners()) {
			listener.onSurfaceCreated();
		}
	}

	public void surfaceChanged(int width, int height) {
		for (IDirectorLifecycleListener listener : listeners()) {
			listener.onSurfaceChanged(width, height);
		}
	}

	public void surfaceDestroyed() {
		for (IDirectorLifecycleListener listener : listeners()) {
			listener.onSurfaceDestroyed();
		}
	}

	/** Hands a touch of the host view to the running scene's touch-enabled layers. */
	public boolean dispatchTouch(MotionEvent event) {
		if (runningScene == null) {
			return false;
		}
		for (Node child : new ArrayList<Node>(runningScene.children)) {
			if (!(child instanceof Layer) || !((Layer) child).isTouchEnabled()) {
				continue;
			}
			Layer layer = (Layer) child;
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				layer.wyTouchesBegan(event);
				break;
			case MotionEvent.ACTION_MOVE:
				layer.wyTouchesMoved(event);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				layer.wyTouchesEnded(event);
				break;
			}
		}
		return true;
	}
}
