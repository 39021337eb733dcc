/*
 * Application startup: onCreate initializes the Ezviz SDK with the app key, then starts and
 * registers the cloud push service. The push device id is written to LocalData once registration
 * succeeds.
 */
package com.solvanix.android

import android.content.Context
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.tordatia.baselibrary.TordaTiaBaseApplication
import com.tordatia.baselibrary.data.LocalData
import ezviz.EzvizInitializer

class TordaTiaApplication : TordaTiaBaseApplication() {
    private val API_URL = "https://open.ys7.com/"
    private val appkey = "YOUR_EZVIZ_APP_KEY"


    private fun initCloudChannel(applicationContext: Context) {
        PushServiceFactory.init(applicationContext)
        val pushService = PushServiceFactory.getCloudPushService()
        // Registration reports back through the callback. device_id is written only in onSuccess,
        // and a failure stores nothing.
        pushService.register(applicationContext, object : CommonCallback {
            override fun onSuccess(response: String) {
                LocalData.getInstance().device_id = pushService.deviceId
            }

            override fun onFailed(errorCode: String, errorMessage: String) {

            }
        })
    }

    private fun initEzui() {
        EzvizInitializer.setDebugMode(false)
        EzvizInitializer.init(this, appkey)
    }

    override fun onCreate() {
        super.onCreate()
        // The Ezviz SDK is set up before the push channel; each init runs once per process start.
        initEzui()
        initCloudChannel(this)
    }
}
