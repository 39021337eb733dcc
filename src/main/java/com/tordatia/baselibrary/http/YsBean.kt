/*
 * Holds a response code and message; success only when code equals the string "200".
 */
package com.tordatia.baselibrary.http

import androidx.annotation.Keep

@Keep
data class YsBean<T>(var code: String, var msg: String) {
    fun isSuccessful(): Boolean {
        return "200" == code
    }
}
