/*
 * Drives continuous autofocus from accelerometer readings. While running, each sensor event is
 * compared with the previous x, y and z values, and a large change marks the device as moving. The
 * first quiet reading after movement asks the camera service to focus. The same events also update
 * a static orientation that getDirection exposes. start registers this object as the sensor
 * listener and stop unregisters it. The camera calls back into onAutoFocus to clear the
 * in-progress flag, so at most one movement-triggered focus request is outstanding at a time.
 */
package com.garlanix.tg.teacher.camera.autofocus;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

import com.garlanix.tg.teacher.camera.CameraService;

import java.util.concurrent.atomic.AtomicBoolean;

public class AutoFocusAccelerometer extends AutoFocus implements SensorEventListener, Camera.AutoFocusCallback {

	private static final String TAG = "CameraService";

	/**
	 * Quarter-turn orientation whose value is the number of 90-degree clockwise steps, 0 to 3.
	 */
	public enum CLOCKWISE_ANGLE {
		Deg0(0), Deg90(1), Deg180(2), Deg270(3);
		private int value;

		CLOCKWISE_ANGLE(int i) {
			value = i;
		}

		public int getValue() {
			return this.value;
		}
	}

	/**
	 * Static, so the last orientation seen by any instance is shared and kept after stop; it reads
	 * Deg90 until a reading changes it.
	 */
	private static CLOCKWISE_ANGLE sAngle = CLOCKWISE_ANGLE.Deg90;

	private SensorManager sensorManager;
	/**
	 * Set when a movement-triggered focus is requested and cleared in onAutoFocus; while it is
	 * set, manualAutoFocus reports success at once instead of focusing.
	 */
	private AtomicBoolean isAutofocusInProgress = new AtomicBoolean(false);
	private boolean isMoving = false;
	private boolean isRunning = false;
	private Sensor accelerometer;
	private double lastX = 0, lastY = 0, lastZ = 0;
	/**
	 * Threshold for the summed absolute change between two consecutive readings.
	 */
	private double sensitivity = getSensitivity();

	public AutoFocusAccelerometer(Context context, CameraService cameraService, SensorManager sensorManager, Sensor accelerometer) {
		super(context, cameraService);
		this.sensorManager = sensorManager;
		this.accelerometer = accelerometer;
	}

	public static int getDirection() {
		return sAngle.getValue();
	}

	/**
	 * Manually autofocus if available. Otherwise reports success to the callback right away.
	 */
	@Override
	public void manualAutoFocus(Camera.AutoFocusCallback autoFocusCallback) {
		// The caller's callback goes to the camera only while running with no automatic focus
		// pending; manual focus does not set the in-progress flag itself.
		if (isRunning && !isAutofocusInProgress.get()) {
			cameraService.startAutoFocus(autoFocusCallback);
		} else if (autoFocusCallback != null) {
			autoFocusCallback.onAutoFocus(true, null);
		}
	}

	/**
	 * Starts continuously auto focusing. Does nothing if already auto focusing or it is unavailable.<br> <b>Must</b> be paired with calls to {@link #stop()}.
	 */
	@Override
	public void start() {
		if (isRunning) {
			Log.w(TAG, "Tried to start the auto focus but it is already started!");
		} else {
			// Clears state left by an earlier run, such as a focus whose callback never came
			// before stop.
			isAutofocusInProgress.set(false);
			isRunning = true;
			isMoving = false;
			sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
			Log.d(TAG, "Auto focus started!");
		}
	}

	/**
	 * Stops continuously auto focusing if it was started. Does nothing if unavailable or not started.<br> <b>Must</b> be paired with calls to {@link #start()}.
	 */
	@Override
	public void stop() {
		if (isRunning) {
			isRunning = false;
			cameraService.stopAutoFocus();
			sensorManager.unregisterListener(this);
			Log.d(TAG, "Auto focus stopped!");
		} else {
			Log.w(TAG, "Tried to stop the auto focus but it was already stopped!");
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		Log.d(TAG, "onAccuracyChanged(): " + sensor.getName() + " " + accuracy);
	}

	@Override
	public void onSensorChanged(final SensorEvent event) {
		if (isRunning) {
			// Summed absolute change: from (0.1, 9.7, 0.3) to (0.4, 9.5, 0.2) gives 0.3 + 0.2 +
			// 0.1 = 0.6, above 0.5, so it counts as movement. Readings include gravity, so the
			// first event after start, compared with zeros or a stale reading, usually counts as
			// movement too.
			double diff = Math.abs(lastX - event.values[0]) + Math.abs(lastY - event.values[1]) + Math.abs(lastZ - event.values[2]);
			if (diff > sensitivity) {
				isMoving = true;
			} else if (isMoving) {
				isMoving = false;
				if (!isAutofocusInProgress.get()) {
					isAutofocusInProgress.set(true);
					cameraService.startAutoFocus(this);
				}
			}

			lastX = event.values[0];
			lastY = event.values[1];
			lastZ = event.values[2];

			// Orientation changes only when x or y exceeds 3 in magnitude, and the larger axis and
			// its sign decide: x 9.0, y 1.0 gives Deg0; x -1.0, y -8.0 gives Deg270.
			if (Math.abs(lastX) > 3 || Math.abs(lastY) > 3) {
				if (Math.abs(lastX) > Math.abs(lastY)) {
					if (lastX > 0) {
						sAngle = CLOCKWISE_ANGLE.Deg0;
					} else {
						sAngle = CLOCKWISE_ANGLE.Deg180;
					}
				} else {
					if (lastY > 0) {
						sAngle = CLOCKWISE_ANGLE.Deg90;
					} else {
						sAngle = CLOCKWISE_ANGLE.Deg270;
					}
				}
			}
		}
	}

	@Override
	public void onAutoFocus(boolean success, Camera camera) {
		Log.d(TAG, "onAutofocus(): " + success);
		// Clears the flag whatever the result, letting the next stop in movement trigger another
		// focus.
		isAutofocusInProgress.set(false);
	}

	/**
	 * Gets the movement threshold for when to trigger the autofocus.
	 */
	private double getSensitivity() {
		// The float literal is widened to double on return.
		return 0.5f;
	}
}
