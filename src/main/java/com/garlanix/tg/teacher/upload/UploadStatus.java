/*
 * Lifecycle states of an UploadModel, which starts in PREPARE.
 */
package com.garlanix.tg.teacher.upload;

public enum UploadStatus {
    PREPARE,
    UPLOAD,
    COMPLETE,
    FAIL
}
