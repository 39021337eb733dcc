/*
 * Handler for status 403: it logs the response message, and getCode matches its init key.
 */
package com.tordatia.baselibrary.http.dispatcher

import com.tordatia.baselibrary.utils.LogUtil
import okhttp3.Response

class HttpCodeTokenExpireDispatcher : HttpCodeDispatcher {

    override fun dispatcher(response: Response) = LogUtil.logE(response.message)

    override fun getCode() = 403
}
