package com.garlanix.tg.teacher.face.concurrent;

/**
 * Callback that receives a recognition result as an untyped Object.
 */
public interface OnRecognizeListener {
    void onRecognizeResult(Object result);
}
