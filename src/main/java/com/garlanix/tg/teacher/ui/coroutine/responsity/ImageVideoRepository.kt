/*
 * Runs the video upload-token request from IImageVideoRepository inside getResultX, returning a
 * ComponentResponseBean.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.teacher.Workbench.bean.ComponentResponseBean
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager
import com.garlanix.tg.teacher.ui.coroutine.entity.getResultX
import com.garlanix.tg.teacher.upload.UploadVideoToken

class ImageVideoRepository {

    suspend fun getVideoUploadToken(): ComponentResponseBean<UploadVideoToken> = getResultX {
        // Calls ServiceGenerager.createApi each time the lambda runs, then suspends until the
        // token response arrives.
        ServiceGenerager.createApi(IImageVideoRepository::class.java).getVideoUploadToken()
    }
}
