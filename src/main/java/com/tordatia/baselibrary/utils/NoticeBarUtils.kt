package com.tordatia.baselibrary.utils

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** 通知栏权限检查 */
object NoticeBarUtils {
    @JvmStatic
    fun isNotifyEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()
}
