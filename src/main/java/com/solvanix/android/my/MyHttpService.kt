/*
 * Declares the POST endpoints for the account flows: sending a code, checking a mobile number,
 * resetting or changing the password, and logging out. Arguments travel as query parameters, and
 * each call returns an HttpFlow for the caller to run.
 */
package com.solvanix.android.my

import com.tordatia.baselibrary.http.HttpConfig
import com.tordatia.baselibrary.http.flow.HttpFlow

import retrofit2.http.POST
import retrofit2.http.Query

interface MyHttpService {

    /**
     * 找回密码 获取验证码
     */
    @POST("/applet/appletLogin/appletSendMessage")
    fun appletSendMessage(
        @Query("mobile") mobile: String
    ): HttpFlow

    /**
     * 验证注册手机号是否注册过
     */
    @POST("/applet/appletLogin/appletCheckMobile")
    fun appletCheckMobile(
        @Query("mobile") mobile: String
    ): HttpFlow

    /**
     * 找回密码
     */
    @POST("/applet/appletLogin/forgetPassword")
    fun forgetPassword(
        @Query("mobile") mobile: String,
        @Query("new_password") new_password: String
    ): HttpFlow

    /**
     * 修改密码
     */
    @POST("/applet/appletLogin/updatePassword")
    fun updatePassword(
        @Query("new_password") new_password: String,
    ): HttpFlow

    /**
     * 退出登录
     */
    @POST("/applet/appletLogin/logOut")
    fun logOut(
    ): HttpFlow

    companion object {
        /**
         * Built once, when the companion object is first used, from the shared
         * HttpConfig.retrofit, so every caller goes through this one proxy.
         */
        val invoke: MyHttpService = HttpConfig.retrofit.create(MyHttpService::class.java)
    }
}
