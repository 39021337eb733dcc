/*
 * Holds one OkHttp client and one Retrofit instance, each built lazily on first use, and every
 * service made by createService shares them. The client adds the session header through
 * AuthHeaderInterceptor. Retrofit uses FlowCallAdapterFactory with an HttpExceptionConvert as its
 * call adapter and parses bodies with the shared Gson. closeCall cancels calls by tag on that same
 * client.
 */
package com.tordatia.baselibrary.http

import com.tordatia.baselibrary.BuildConfig
import com.tordatia.baselibrary.http.flow.FlowCallAdapterFactory
import com.tordatia.baselibrary.ktx.GsonUtil

import retrofit2.Retrofit

import java.security.KeyStore

import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

import retrofit2.converter.gson.GsonConverterFactory

object HttpConfig {

    /**
     * The system default X509 trust manager, taken from a factory initialized with a null KeyStore
     * so that it uses the platform's trusted certificates.
     */
    internal val manager: X509TrustManager =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(null as KeyStore?) }
            .trustManagers
            .filterIsInstance<X509TrustManager>()
            .first()

    private val BASE_URL: String
        get() = BuildConfig.BASE_URL

    val okHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(AuthHeaderInterceptor())
            .build()
    }

    /**
     * Built on first access, so the HttpExceptionConvert created here initializes both dispatchers
     * only at that moment.
     */
    val retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addCallAdapterFactory(FlowCallAdapterFactory.create(HttpExceptionConvert()))
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonUtil.getGson()
                )
            )
            .client(okHttpClient)
            .build()
    }


    inline fun <reified S> createService(): S {
        return retrofit.create(S::class.java)
    }

    fun newCall(request: Request): Call {
        return okHttpClient.newCall(request)
    }

    /**
     * Compares the tag stored under the Any key, which is where Request.Builder.tag(Any) puts it.
     * Queued and running calls are checked separately, and finished calls are in neither list.
     */
    fun closeCall(tag: Any) {
        val queuedCalls = okHttpClient.dispatcher.queuedCalls()
        queuedCalls.iterator().forEach {
            if (it.request().tag(Any::class.java) == tag) {
                it.cancel()
            }
        }

        val activeCalls = okHttpClient.dispatcher.runningCalls()
        activeCalls.iterator().forEach {
            if (it.request().tag(Any::class.java) == tag) {
                it.cancel()
            }
        }
    }
}
