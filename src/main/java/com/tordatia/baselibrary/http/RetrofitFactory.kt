/*
 * Singleton that builds a Retrofit once against the OPEN_API_URL base, using RxJava2 call adapters
 * and Gson, and kept separate from HttpConfig's client. Its OkHttp client logs full bodies and
 * applies 60-second timeouts. The api method creates service implementations from it.
 */
package com.tordatia.baselibrary.http

import com.tordatia.baselibrary.BuildConfig
import com.tordatia.baselibrary.ktx.GsonUtil

import retrofit2.Retrofit

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.converter.gson.GsonConverterFactory

import okhttp3.logging.HttpLoggingInterceptor

class RetrofitFactory private constructor() {
    companion object {
        /**
         * Created lazily and thread-safely on first access, which runs the init block.
         */
        val instance: RetrofitFactory by lazy { RetrofitFactory() }
    }
    private val mRetrofit: Retrofit

    init{
        val okHttpBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
        val logging = HttpLoggingInterceptor()

        // BODY logs the headers and full bodies of every request and response.
        logging.level = HttpLoggingInterceptor.Level.BODY
        okHttpBuilder.interceptors().add(logging)
        okHttpBuilder.connectTimeout(60, TimeUnit.SECONDS)
        okHttpBuilder.readTimeout(60, TimeUnit.SECONDS)
        okHttpBuilder.retryOnConnectionFailure(true)
        okHttpBuilder.writeTimeout(60, TimeUnit.SECONDS)
        // callTimeout limits the whole call, including redirects and retries, while the other
        // three limit the connect, read and write steps one at a time.
        okHttpBuilder.callTimeout(60, TimeUnit.SECONDS)
        okHttpBuilder.followSslRedirects(true)
        okHttpBuilder.followRedirects(true)
        val okHttpClient = okHttpBuilder.build()

        val retrofitBuilder: Retrofit.Builder = Retrofit.Builder() //创建retrofit 对象
            .client(okHttpClient)
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create(GsonUtil.getGson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        mRetrofit = retrofitBuilder.build()
    }

    private val BASE_URL: String
        get() = BuildConfig.OPEN_API_URL

    fun <T> api(t: Class<T>): T = mRetrofit.create(t)
}
