/*
 * Error type that carries a numeric code and a display message, with shared instances for common
 * kinds of failure.
 */
package com.tordatia.baselibrary.http

import com.tordatia.baselibrary.utils.NetworkUtil

class HttpResultException(val code: Int, override val message: String) : Throwable(message) {

    companion object {
        val NET_ERROR = HttpResultException(-1, "当前网络不可用")
        /**
         * The message is chosen once, when the companion object is first loaded, from the network
         * state at that moment rather than when the error occurs.
         */
        val SERVICE_ERROR = HttpResultException(
            500,
            if (NetworkUtil.active()) {
                "服务器异常"
            } else "当前网络不可用"
        )
        val SERVICE_TIMEOUT_ERROR = HttpResultException(600, "服务连接超时")
        val CONNECT_ERROR = HttpResultException(700, "网络连接异常")
        val INTERRUPTEDIO_ERROR = HttpResultException(800, "网络连接异常")
        val DATA_ERROR = HttpResultException(-2, "数据解析异常")

    }
}
