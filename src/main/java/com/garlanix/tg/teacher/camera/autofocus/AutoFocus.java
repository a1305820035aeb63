package com.garlanix.tg.teacher.camera.autofocus;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.garlanix.tg.teacher.camera.CameraService;

import java.util.List;

/**
 * Fallback variant used when the device lacks the camera autofocus feature: start() and stop() do
 * nothing and manual focus reports success at once.
 */
public class AutoFocus {

	protected final Context context;
	protected final CameraService cameraService;

	public AutoFocus(final Context context, final CameraService cameraService) {
		this.context = context;
		this.cameraService = cameraService;
	}

	/**
	 * Gets an instance of the appropriate AutoFocus depending on whether there is an accelerometer available and whether the device supports autofocus.
	 */
	public static AutoFocus getAutofocus(final Context context, final CameraService cameraService) {
		// Kept as the result when autofocus is absent, and then no sensor lookup is made.
		AutoFocus autoFocus = new AutoFocus(context, cameraService);

		boolean hasAutofocusFeature = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS);
		if (hasAutofocusFeature) {
			//Fall back to periodic focusing if no accelerometer available
			SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
			List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);
			if (!sensors.isEmpty()) {
				// Only the first accelerometer in the list is used.
				autoFocus = new AutoFocusAccelerometer(context, cameraService, sensorManager, sensors.get(0));
			} else {
				autoFocus = new AutoFocusPeriodic(context, cameraService);
			}
		}

		return autoFocus;
	}

	/**
	 * Manually autofocus if available. Otherwise reports success to the callback right away.
	 */
	public void manualAutoFocus(Camera.AutoFocusCallback autoFocusCallback) {
		if (autoFocusCallback != null) {
			// The Camera argument is null here, so callbacks must not rely on it. A null callback
			// is allowed and ignored.
			autoFocusCallback.onAutoFocus(true, null);
		}
	}

	/**
	 * Starts continuously auto focusing. Does nothing if already auto focusing or it is unavailable.<br> <b>Must</b> be paired with calls to {@link #stop()}.
	 */
	public void start() {
	}

	/**
	 * Stops continuously auto focusing if it was started. Does nothing if unavailable or not started.<br> <b>Must</b> be paired with calls to {@link #start()}.
	 */
	public void stop() {
	}
}
