/*
 * Retrofit API with one GET login call that sends phone, password and device id as query
 * parameters and returns an HttpFlow.
 */
package com.tordatia.baselibrary.common.base

import com.tordatia.baselibrary.http.HttpConfig
import com.tordatia.baselibrary.http.flow.HttpFlow
import retrofit2.http.GET
import retrofit2.http.Query

interface BaseService {
    @GET("/applet/appletLogin/login")
    fun login(
        @Query("user_tel") userTel: String,
        @Query("user_password") userPassword: String,
        @Query("device_id") deviceId: String,
    ): HttpFlow

    companion object {
        val invoke: BaseService = HttpConfig.retrofit.create(BaseService::class.java)
    }
}
