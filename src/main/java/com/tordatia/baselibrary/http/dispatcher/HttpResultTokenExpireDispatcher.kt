/*
 * Handler registered for result code 401; getCode returns that same key.
 */
package com.tordatia.baselibrary.http.dispatcher

import com.tordatia.baselibrary.http.ResultBean

class HttpResultTokenExpireDispatcher : HttpResultErrorDispatcher {

    override fun dispatcher(bean: ResultBean) {
    }

    override fun getCode() = 401
}
