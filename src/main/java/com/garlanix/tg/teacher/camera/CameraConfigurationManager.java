package com.garlanix.tg.teacher.camera;

import android.graphics.Point;
import android.hardware.Camera;

/**
 * Reads the preview settings of an open camera for PreviewCallback.
 */
final class CameraConfigurationManager
{

    private final Camera camera;

    CameraConfigurationManager(Camera camera)
    {
        this.camera = camera;
    }

    /**
     * Width (x) and height (y) of the preview frames the camera delivers.
     */
    Point getCameraResolution()
    {
        Camera.Size size = camera.getParameters().getPreviewSize();
        return new Point(size.width, size.height);
    }
}
