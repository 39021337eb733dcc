/*
 * Server result envelope: code 200 marks success, and null data reads as an empty string.
 */
package com.tordatia.baselibrary.http

data class ResultBean(var res_code: Int, var res_msg: String? = "", var res_data: Any? = "") {
    fun getResultData(): Any {
        return res_data ?: ""
    }

    fun isSuccessful() = res_code == 200
}
