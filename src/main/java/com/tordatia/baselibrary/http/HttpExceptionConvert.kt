/*
 * Maps any failure from a request flow to an HttpResultException that carries a code and a
 * user-facing message. Common network and parse exceptions map to shared constants. HTTP status
 * errors and result errors are first passed to dispatcher tables keyed by code, so a registered
 * handler can react before the exception is built. Creating an instance initializes both
 * dispatchers.
 */
package com.tordatia.baselibrary.http

import android.accounts.NetworkErrorException

import com.tordatia.baselibrary.http.dispatcher.HttpCodeDispatcher
import com.tordatia.baselibrary.http.dispatcher.HttpResultErrorDispatcher
import com.tordatia.baselibrary.http.flow.HttpFlow

import java.io.IOException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketTimeoutException

import com.google.gson.JsonParseException

class HttpExceptionConvert : HttpFlow.ExceptionConvert<HttpResultException> {

    init {
        HttpResultErrorDispatcher.init()
        HttpCodeDispatcher.init()
    }

    /**
     * Order matters: SocketTimeoutException is an InterruptedIOException, and it and
     * ConnectException are both IOExceptions, so these cases must come before the IOException
     * branch or they would all become SERVICE_ERROR.
     */
    override fun convert(exception: Throwable): HttpResultException = when (exception) {
        is NetworkErrorException -> {
            //网络未连接
            HttpResultException.NET_ERROR
        }
        is SocketTimeoutException -> {
            //请求超时
            HttpResultException.SERVICE_TIMEOUT_ERROR
        }
        is ConnectException -> {
            HttpResultException.CONNECT_ERROR
        }

        is InterruptedIOException -> {
            HttpResultException.INTERRUPTEDIO_ERROR
        }

        is HttpFlow.HttpResponseException -> {
            convertHttpException(exception)
        }

        is JsonParseException -> {

            HttpResultException.DATA_ERROR
        }

        is HttpFlow.HttpResultDataError -> {
            dispatcherResultError(exception)
        }

        is IOException -> {
            //未知错误-服务器异常
            HttpResultException.SERVICE_ERROR
        }
        else -> {
            exception.printStackTrace()
            HttpResultException.NET_ERROR
        }
    }

    private fun convertHttpException(e: HttpFlow.HttpResponseException): HttpResultException {
        val responseCode = e.response.code
        e.printStackTrace()
        // Runs the handler registered for this status, if any. Then, for example, 404 becomes
        // HttpResultException(404, ...) while 503 becomes the shared SERVICE_ERROR.
        HttpCodeDispatcher.resultCodeArray[e.response.code]?.dispatcher(e.response)
        return if (responseCode < 500) {
            HttpResultException(responseCode, "网络请求错误")
        } else {
            HttpResultException.SERVICE_ERROR
        }
    }

    private fun dispatcherResultError(e: HttpFlow.HttpResultDataError): HttpResultException {
        val responseBean = e.responseBean
        HttpResultErrorDispatcher.resultCodeArray[responseBean.res_code]?.dispatcher(responseBean)


        // Keeps the server's res_code and uses its res_msg, falling back to the default text when
        // the message is null.
        return HttpResultException(responseBean.res_code, responseBean.res_msg
                ?: "出错了")
    }

}
