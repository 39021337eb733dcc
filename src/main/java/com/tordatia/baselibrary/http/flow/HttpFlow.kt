/*
 * Wraps one OkHttp Call in cold Flows that run the request on the IO dispatcher and turn the
 * Response into a byte stream, then a UTF-8 string, then a Gson-parsed ResultBean, and finally a
 * typed entity or list taken from the bean's result data. The start, completion and error
 * callbacks live in mutable fields set by the fluent on* methods, so register them before
 * collecting. Each stage catches its own failures, passes them through the optional
 * ExceptionConvert, and hands them to the error callback. Once the error callback has run, the
 * flow ends without emitting. collect launches the chosen chain in a new scope on a given
 * dispatcher.
 */
package com.tordatia.baselibrary.http.flow

import android.accounts.NetworkErrorException

import com.tordatia.baselibrary.http.HttpResultException
import com.tordatia.baselibrary.http.ResultBean
import com.tordatia.baselibrary.ktx.GsonUtil
import com.tordatia.baselibrary.utils.NetworkUtil

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import kotlinx.coroutines.flow.Flow

import okhttp3.Call
import okhttp3.Response

import java.io.InputStream
import java.nio.charset.StandardCharsets

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class HttpFlow(
    private val call: Call,
    private val exceptionConvert: ExceptionConvert<Throwable>? = null
) {

    /**
     * Errors are swallowed by this no-op until onError or onException replaces it.
     */
    private var mError: Throwable.() -> Unit = {}

    private var _start: () -> Unit = {}
    private var _complete: () -> Unit = {}
    /**
     * Replaced by every collect call.
     */
    private var observerOn: CoroutineScope = CoroutineScope(Job() + Dispatchers.Default)

    private fun getConvertError(e: Throwable): Throwable {
        // Falls back to the original exception when no ExceptionConvert is set or it returns null,
        // so the error callback is still reached.
        return exceptionConvert?.convert(e) ?: e
    }

    /**
     * execute() blocks the calling thread, and an OkHttp Call runs only once, so a second
     * collection of the same chain fails. The NetworkErrorException for an inactive network goes
     * to the error callback through asResponse's catch.
     */
    private fun getHttpCallResult(): Response {
        return when (NetworkUtil.active()) {
            true -> {
                call.execute()
            }
            false -> {
                throw NetworkErrorException()
            }
        }
    }

     /**
      * flowOn only moves the emitting block to IO. onStart, catch and onCompletion run in the
      * collector's context. onCompletion sits after catch, so _complete runs after success and
      * after a handled error.
      */
     fun asResponse(): Flow<Response> {
         return flow {
             emit(getHttpCallResult())
         }.flowOn(Dispatchers.IO).onStart {
             _start()
         }.catch { e ->
             mError(getConvertError(e))
         }.onCompletion {
             _complete()
         }
    }

    fun asInputStream(): Flow<InputStream> {
        return asResponse().mapNotNull {
            val body = it.body
            // A non-2xx status or a missing body becomes an HttpResponseException that carries the
            // Response.
            if (!it.isSuccessful || body == null) {
                throw HttpResponseException(it)
            }
            body.byteStream()
        }.catch { e ->
            mError(getConvertError(e))
        }
    }

    fun asString(): Flow<String> {
        return asInputStream().mapNotNull {
            // The whole body is read into memory and always decoded as UTF-8, whatever charset the
            // response declares.
            String(it.readBytes(), StandardCharsets.UTF_8)
        }.catch { e ->
            mError(getConvertError(e))
        }
    }

    /**
     * 统一返回的格式
     */
    fun asResponseBean(): Flow<ResultBean> {
        return asString().mapNotNull {
            GsonUtil.getGson().fromJson(it, ResultBean::class.java)
        }.catch { e ->
            mError(getConvertError(e))
        }
    }

    /**
     * 统一返回的格式
     */
    fun <D> asDataEntity(clazz: Class<D>): Flow<D> {
        return asResponseBean().mapNotNull {
            // The result data is serialized back to JSON and parsed again as clazz. If Gson
            // returns null, mapNotNull drops it and the flow completes empty. A bean that is not
            // successful becomes an HttpResultDataError.
            if (it.isSuccessful()) {
                GsonUtil.getGson().fromJson(GsonUtil.getToJson(it.getResultData()),clazz)
            } else {
                throw HttpResultDataError(it)
            }
        }.catch { e ->
            mError(getConvertError(e))
        }
    }
    /**
     * 统一返回的格式
     */
    fun <D> asDataList(clazz: Class<D>): Flow<List<D?>> {
        return asResponseBean().mapNotNull {
            if (it.isSuccessful()) {
                GsonUtil.jsonConvertList(GsonUtil.getToJson(it.getResultData()),clazz)
            } else {
                throw HttpResultDataError(it)
            }
        }.catch { e ->
            mError(getConvertError(e))
        }
    }

    /**
     * The suppression lets this public inline function reach the private mError and
     * getConvertError.
     */
    @Suppress("NON_PUBLIC_CALL_FROM_PUBLIC_INLINE")
    inline fun <reified D> asDataEntity(): Flow<D?> {
        return asResponseBean().mapNotNull {
            if (it.isSuccessful()) {
                GsonUtil.getGson()?.fromJson(GsonUtil.getToJson(it.getResultData()), D::class.java)
            } else {
                throw HttpResultDataError(it)
            }
        }.catch { e ->
            mError(getConvertError(e))
        }
    }

    @Suppress("NON_PUBLIC_CALL_FROM_PUBLIC_INLINE")
    inline fun <reified D> asDataList(): Flow<List<D?>> {
        return asResponseBean().mapNotNull {
            if (it.isSuccessful()) {
                GsonUtil.jsonConvertList(GsonUtil.getToJson(it.getResultData()),D::class.java)
            } else {
                throw HttpResultDataError(it)
            }
        }.catch { e ->
            mError(getConvertError(e))
        }
    }

    fun <D> collect(transform: HttpFlow.() -> Flow<D>, action: (D) -> Unit) {
        // Runs the action on the Default dispatcher.
        collect(Dispatchers.Default, transform, action)
    }

    fun <D> collectMain(transform: HttpFlow.() -> Flow<D>, action: (D) -> Unit) {
        // Main.immediate runs the action without re-dispatching when the caller is already on the
        // main thread.
        collect(Dispatchers.Main.immediate, transform, action)
    }

    fun <D> collect(dispatcher: CoroutineDispatcher, transform: HttpFlow.() -> Flow<D>, action: (D) -> Unit) {
        observerOn = CoroutineScope(Job() + dispatcher)
        observerOn.launch {
            // transform chooses the conversion chain, for example { asString() }.
            transform(this@HttpFlow).collect {
                action(it)
            }
        }
    }

    fun onStart(start: () -> Unit) : HttpFlow {
        this._start = start
        return this
    }

    fun onComplete(complete: () -> Unit) : HttpFlow {
        this._complete = complete
        return this
    }

    fun onError(error: Throwable.() -> Unit): HttpFlow {
        this.mError = error
        return this
    }

    fun onException(error: (HttpResultException) -> Unit): HttpFlow {
        // Shares its field with onError, so whichever of the two is called last wins.
        this.mError = error as Throwable.() -> Unit
        return this
    }


    class HttpResponseException(
        val response: Response
    ) : Throwable()

    data class HttpResultDataError(
        val responseBean: ResultBean
    ): Throwable()

    interface ExceptionConvert<E: Throwable> {
        /**
         * 异常转换
         * @param e 原始异常
         * @return 转换后的异常
         */
        fun convert(e: Throwable) : E?
    }

}
