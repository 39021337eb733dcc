/*
 * Retrofit factory that supplies FlowCallAdapter only when a service method returns HttpFlow,
 * passing along an optional exception converter.
 */
package com.tordatia.baselibrary.http.flow

import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.Type

class FlowCallAdapterFactory<E: Throwable>(private val exceptionConvert: HttpFlow.ExceptionConvert<E>?) : CallAdapter.Factory() {

    companion object {
        fun <T: Throwable> create(convert: HttpFlow.ExceptionConvert<T>? = null) = FlowCallAdapterFactory<T>(convert)
    }

    /**
     * Returning null lets Retrofit try its other factories. For HttpFlow the response type is
     * always String, whatever the declaration says.
     */
    override fun get(
            returnType: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit) =
            if (getRawType(returnType) != HttpFlow::class.java) null
            else FlowCallAdapter(String::class.java, exceptionConvert)
}
