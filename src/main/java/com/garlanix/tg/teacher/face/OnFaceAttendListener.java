/*
 * Callbacks for attendance processing of a single file, each naming its folder and file name.
 */
package com.garlanix.tg.teacher.face;

public interface OnFaceAttendListener {
    void onSuccess(String folder, String fileName);

    void onFailure(String folder, String fileName);

    void onProgressChange(String folder, String fileName);
}
