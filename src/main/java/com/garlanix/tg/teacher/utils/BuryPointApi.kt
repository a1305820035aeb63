/*
 * Retrofit service whose two POST calls send a caller-built request body and return the untyped
 * response as an Observable.
 */
package com.garlanix.tg.teacher.utils

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import rx.Observable

interface BuryPointApi {
    @POST("/")
    fun uploadLog(@Body body: RequestBody): Observable<Any>

    @POST("/applet-promotion-activity/add-button-visitor-log")
    fun miniVisitorLog(@Body body: RequestBody): Observable<Any>
}
