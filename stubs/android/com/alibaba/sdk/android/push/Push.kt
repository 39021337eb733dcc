// Stand-in for the cloud push SDK, which no registry serves and whose cloud can't be reached here:
// registration gives this install a device id, and a notification broadcast to the app's
// MessageReceiver is handed to its callbacks.
package com.alibaba.sdk.android.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.alibaba.sdk.android.push.notification.CPushMessage
import java.util.UUID

interface CommonCallback {
    fun onSuccess(response: String)
    fun onFailed(errorCode: String, errorMessage: String)
}

class CloudPushService internal constructor() {
    var deviceId: String = ""
        private set

    fun register(context: Context, callback: CommonCallback) {
        val prefs = context.getSharedPreferences("push_stand_in", Context.MODE_PRIVATE)
        deviceId = prefs.getString("device_id", null)
            ?: UUID.randomUUID().toString().replace("-", "").also { prefs.edit().putString("device_id", it).apply() }
        // Succeeds at once on the calling thread, with an id kept in local preferences, and never
        // calls onFailed. The SDK itself registers with its cloud and can fail.
        callback.onSuccess(deviceId)
    }
}

/** Receives the push broadcast: extras "title", "summary" and every other string extra as the map. */
abstract class MessageReceiver : BroadcastReceiver() {
    companion object {
        const val ACTION = "com.alibaba.push2.action.NOTIFICATION_OPENED"
    }

    override fun onReceive(context: Context, intent: Intent) {
        val extras = intent.extras ?: return
        val map = extras.keySet().filter { it != "title" && it != "summary" }
            .associateWith { extras.get(it).toString() }.toMutableMap()
        onNotification(context, extras.getString("title", ""), extras.getString("summary", ""), map)
    }

    abstract fun onNotification(context: Context, title: String, summary: String, extraMap: MutableMap<String, String>)
    abstract fun onMessage(context: Context, cPushMessage: CPushMessage)
    abstract fun onNotificationClickedWithNoAction(context: Context, title: String, summary: String, extraMap: String)
    abstract fun onNotificationReceivedInApp(context: Context, title: String, summary: String, extraMap: MutableMap<String, String>, openType: Int, openActivity: String, openUrl: String)
    abstract fun onNotificationOpened(context: Context, title: String, summary: String, extraMap: String)
    abstract fun onNotificationRemoved(context: Context, messageId: String)
}
