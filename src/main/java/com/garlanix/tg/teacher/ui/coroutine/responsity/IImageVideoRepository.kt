/*
 * Declares a Retrofit endpoint that fetches a video upload token; its path has no leading slash,
 * so it is appended to the base URL's own path.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.teacher.http.model.HttpResult
import com.garlanix.tg.teacher.upload.UploadVideoToken

import retrofit2.http.GET

interface IImageVideoRepository {

    @GET("online-course/video/uptoken-with-thumb")
    suspend fun getVideoUploadToken(): HttpResult<UploadVideoToken>
}
