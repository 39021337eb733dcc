/*
 * Builds each HttpFlow from a fresh OkHttp call on HttpConfig.okHttpClient, using only the request
 * of the Retrofit Call, which is not executed here.
 */
package com.tordatia.baselibrary.http.flow

import com.tordatia.baselibrary.http.HttpConfig
import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

/**
 * 使方法或属性等适配HttpFlow 的CallAdapter
 */
class FlowCallAdapter<E: Throwable>(
        private val responseType: Type,
        private val exceptionConvert: HttpFlow.ExceptionConvert<E>?
) : CallAdapter<Any, HttpFlow> {
    override fun responseType() = responseType

    override fun adapt(call: Call<Any>) = HttpFlow(HttpConfig.okHttpClient.newCall(call.request()), exceptionConvert as HttpFlow.ExceptionConvert<Throwable>?)
}
