/*
 * Maps HTTP status codes to handlers that act on an OkHttp Response; init() must run first, since
 * until then the shared SparseArray is empty.
 */
package com.tordatia.baselibrary.http.dispatcher

import android.util.SparseArray
import okhttp3.Response

interface HttpCodeDispatcher {

    fun dispatcher(response: Response)

    fun getCode(): Int

    companion object {
        internal val resultCodeArray = SparseArray<HttpCodeDispatcher>()

        fun init() {
            resultCodeArray.append(403, HttpCodeTokenExpireDispatcher())
        }
    }
}
