/*
 * Turns incoming cloud push notifications into local system notifications. onNotification reads
 * the "parameter" JSON extra and the notification id from extraMap and parses the JSON into a
 * PushMessage. It then hands the first item's warning_id, the title and the summary to
 * NotificationUtils, with AlarminDetailsActivity as the target class. The other callbacks have
 * empty bodies.
 */
package com.solvanix.android

import android.content.Context
import com.alibaba.sdk.android.push.MessageReceiver
import com.alibaba.sdk.android.push.notification.CPushMessage
import com.tordatia.baselibrary.ktx.GsonUtil
import com.tordatia.baselibrary.utils.NotificationUtils
import com.solvanix.android.my.login.entity.PushMessage
import com.solvanix.workbench.gzt.ui.AlarminDetailsActivity

 class PushMessageReceiver : MessageReceiver() {
     companion object {
         const val REC_TAG = "receiver" }

    override fun onNotification(context: Context, title: String, summary: String, extraMap: MutableMap<String, String>) {
        // A missing parameter becomes "", which skips the parse below and leaves data null.
        val parameter = extraMap["parameter"] ?: ""
        val id = extraMap["_ALIYUN_NOTIFICATION_ID_"]
        var data: PushMessage? = null
        // A parse failure is swallowed and leaves data null, so the early return below posts
        // nothing.
        try {
            if (parameter.isNotEmpty() && parameter.isNotBlank()) {
                data = GsonUtil.getGson().fromJson(parameter, PushMessage::class.java)
            }
        } catch (e: Exception) {
        }
        var mNotificationUtils = NotificationUtils(context)
        // The id extra must be present and hold an integer, or this throws. It is parsed before
        // the empty check, so a missing id fails even when nothing would be shown.
        val notificationId = id!!.toInt()
        // PushMessage is read as a list: a null or empty result ends the call with no
        // notification.
        val item = data?.firstOrNull() ?: return
        mNotificationUtils.sendNotification(
            notificationId,
            title,
            summary,
            item.warning_id,
            AlarminDetailsActivity::class.java
        )

    }

    override fun onMessage(context: Context, cPushMessage: CPushMessage) {

    }

    override fun onNotificationClickedWithNoAction(context: Context, title: String, summary: String, extraMap: String) {

    }

    override fun onNotificationReceivedInApp(context: Context, title: String, summary: String, extraMap: MutableMap<String, String>, openType: Int, openActivity: String, openUrl: String) {

    }

    override fun onNotificationOpened(context: Context, title: String, summary: String, extraMap: String) {

    }

    override fun onNotificationRemoved(context: Context, messageId: String) {

    }
}
