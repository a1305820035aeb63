/*
 * Declares two Retrofit endpoints for the wallet, each returning an RxJava Observable wrapped in
 * Result. One is a GET for the list of wallet types as untyped items. The other is a POST that
 * uploads a request body for ID card identification.
 */
package com.garlanix.tg.teacher.ui.wallet.api

import com.garlanix.tg.parent.ui.wallet.model.IdCardIdentifyModel
import com.garlanix.tg.teacher.mvp.Result

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

import rx.Observable

interface WalletApi {


    @GET("/account/all/wallet/type/v2")
    fun walletType(): Observable<Result<ArrayList<Any>>>

    @POST("/id-card-Identify/upload")
    fun idCardIdentifyUpload(@Body body: RequestBody?): Observable<Result<IdCardIdentifyModel>>
}
