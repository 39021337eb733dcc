// Stand-in for the cloud push SDK's entry point (see Push.kt).
package com.alibaba.sdk.android.push.noonesdk

import android.content.Context
import com.alibaba.sdk.android.push.CloudPushService

object PushServiceFactory {
    private val service by lazy { CloudPushService() }

    /**
     * Ignores the context and sets nothing up, unlike the SDK's init.
     */
    @JvmStatic
    fun init(context: Context) {}

    @JvmStatic
    fun getCloudPushService(): CloudPushService = service
}
