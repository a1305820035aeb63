/*
 * Forwards a requested preview frame to a Handler as a Message that carries the camera resolution
 * in arg1 and arg2 and the frame bytes as obj. requestPreviewFrame arms it with a handler and a
 * message code, and each request yields at most one frame.
 */
package com.garlanix.tg.teacher.camera;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

final class PreviewCallback implements Camera.PreviewCallback
{

    private final CameraConfigurationManager configurationManager;
    private Handler previewHandler;
    private int previewMessage;

    PreviewCallback(CameraConfigurationManager configurationManager)
    {
        this.configurationManager = configurationManager;
    }

    public void requestPreviewFrame(Handler handler, int message)
    {
        previewHandler = handler;
        previewMessage = message;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera)
    {
        Point cameraResolution = configurationManager.getCameraResolution();
        Handler thePreviewHandler = previewHandler;
        if (thePreviewHandler != null)
        {
            Message message = thePreviewHandler.obtainMessage(previewMessage, cameraResolution.x,
                    cameraResolution.y, data);
            message.sendToTarget();
            // Clearing the handler disarms the callback until requestPreviewFrame is called again.
            previewHandler = null;
        }
    }

}
