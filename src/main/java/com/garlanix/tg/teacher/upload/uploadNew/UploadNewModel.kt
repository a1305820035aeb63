/*
 * Mutable upload record that the uploader reads and updates: status, id, local source and the
 * resulting URL. localFile is typed Any so it can hold either a path String or a Bitmap.
 */
package com.garlanix.tg.teacher.upload.uploadNew

import com.garlanix.tg.teacher.upload.UploadStatus

import java.util.UUID

class UploadNewModel {
    var status: UploadStatus = UploadStatus.PREPARE

    var uploadId: String? = null

    var localFile: Any? = null

    var uploadUrl: String? = null

    constructor()

    constructor(filePath: Any?) {
        status = UploadStatus.PREPARE
        uploadId = UUID.randomUUID().toString()
        localFile = filePath
    }

    /**
     * The passed status replaces PREPARE, and a null uploadId is replaced with a fresh UUID.
     */
    constructor(uploadUrl: String?, status: UploadStatus, uploadId: String?) {
        this.status = UploadStatus.PREPARE
        this.uploadId = uploadId ?: UUID.randomUUID().toString()
        this.uploadUrl = uploadUrl
        this.status = status
    }
}
