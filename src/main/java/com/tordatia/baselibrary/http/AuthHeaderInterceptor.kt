/*
 * Adds the saved session id as a session_id header to each outgoing request before passing it down
 * the chain.
 */
package com.tordatia.baselibrary.http

import com.tordatia.baselibrary.utils.SharedPreferencesUtils

import okhttp3.Interceptor
import okhttp3.Response

class AuthHeaderInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        val sessionId = SharedPreferencesUtils.getStringDate("session_id");
        // An empty stored value means there is no session, so the request goes out without the
        // header.
        if(sessionId.isEmpty()){
            val requestBuilder = originRequest.newBuilder()
            return chain.proceed(requestBuilder.build())
        }
        val requestBuilder = originRequest.newBuilder().addHeader("session_id",sessionId)
        return chain.proceed(requestBuilder.build())
    }
}
