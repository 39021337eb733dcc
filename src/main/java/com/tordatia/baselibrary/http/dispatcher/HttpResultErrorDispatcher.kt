/*
 * Maps result codes to handlers for a ResultBean; the table holds only 401, and stays empty until
 * init() is called.
 */
package com.tordatia.baselibrary.http.dispatcher

import android.util.SparseArray
import com.tordatia.baselibrary.http.ResultBean

interface HttpResultErrorDispatcher {

    fun dispatcher(bean: ResultBean)

    fun getCode(): Int

    companion object {
        internal val resultCodeArray = SparseArray<HttpResultErrorDispatcher>()

        fun init() {
            resultCodeArray.append(401, HttpResultTokenExpireDispatcher())
        }
    }
}
