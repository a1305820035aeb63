/*
 * Runs autofocus in a loop on its own thread. Each pass asks the camera service to focus, blocks
 * on a one-count latch until the focus callback counts it down, then sleeps 1.5 seconds before the
 * next pass. start creates the latch and thread only when not already running. stop clears the
 * running flag, interrupts the thread and joins it.
 */
package com.garlanix.tg.teacher.camera.autofocus;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;

import com.garlanix.tg.teacher.camera.CameraService;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public class AutoFocusPeriodic extends AutoFocus {

	private static final String TAG = "CameraService";
	/**
	 * Pause between focus passes, in milliseconds.
	 */
	private static final int INTERVAL_PERIOD = 1500;
	private final AtomicBoolean isRunning = new AtomicBoolean(false);
	/**
	 * Replaced with a fresh one-count latch after each pass, since a counted-down latch cannot be
	 * reset.
	 */
	private CountDownLatch autofocusLatch = null;
	private Thread autofocusThread = null;

	public AutoFocusPeriodic(final Context context, final CameraService cameraService) {
		super(context, cameraService);
	}

	/**
	 * Starts continuously auto focusing. Does nothing if already auto focusing or it is unavailable.<br> <b>Must</b> be paired with calls to {@link #stop()}.
	 */
	@Override
	public void start() {
		Log.d(TAG, "begin: start()");
		if (!isRunning.get()) {
			isRunning.set(true);
			autofocusLatch = new CountDownLatch(1);
			autofocusThread = new Thread(new Runnable() {
				@Override
				public void run() {
					doAutofocus();
				}
			});
			autofocusThread.setName("AutoFocusPeriodic");
			autofocusThread.start();
		}
		Log.d(TAG, "finish: start()");
	}

	private void doAutofocus() {
		// The flag is checked once per pass, so a stop takes effect only after the current focus
		// completes.
		while (isRunning.get()) {
			cameraService.startAutoFocus(new Camera.AutoFocusCallback() {
				@Override
				public void onAutoFocus(boolean success, Camera camera) {
					Log.d(TAG, "onAutofocus(): " + success);
					autofocusLatch.countDown();
				}
			});

			boolean receivedSuccessfully = false;
			// Interrupts during the wait are logged and the wait is retried, so the thread moves
			// on only after the callback counts the latch down.
			while (!receivedSuccessfully) {
				try {
					Log.d(TAG, "Waiting for onAutofocus()");
					autofocusLatch.await();
					Log.d(TAG, "Finished waiting for onAutofocus()");
					receivedSuccessfully = true;
				} catch (InterruptedException e) {
					Log.d(TAG, "Received interrupt signal while waiting for autofocus operation to complete!");
				}
			}

			autofocusLatch = new CountDownLatch(1);
			if (isRunning.get()) {
				try {
					// An interrupt from stop ends this sleep early, letting the loop see the
					// cleared flag at once.
					Thread.sleep(INTERVAL_PERIOD);
				} catch (InterruptedException e) {
					Log.d(TAG, "Received interrupt signal while waiting before starting next autofocus operation");
				}
			}
		}
	}

	/**
	 * Stops continuously auto focusing if it was started. Does nothing if unavailable or not started.<br> <b>Must</b> be paired with calls to {@link #start()}.
	 */
	@Override
	public void stop() {
		Log.d(TAG, "start: stop()");
		if (isRunning.get()) {
			isRunning.set(false);
			cameraService.stopAutoFocus();
			Log.d(TAG, "Interrupted autofocus thread");
			// The interrupt cuts the sleep short; join then blocks until the loop exits.
			autofocusThread.interrupt();
			try {
				Log.d(TAG, "Waiting for autofocus thread to die...");
				autofocusThread.join();
			} catch (InterruptedException e) {
				Log.w(TAG, "Unexpected InterruptedException while waiting for the autofocus thread to finish!");
			}
		}
		Log.d(TAG, "finish: stop()");
	}

}
