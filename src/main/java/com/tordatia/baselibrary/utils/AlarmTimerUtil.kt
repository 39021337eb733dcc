package com.tordatia.baselibrary.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

/** 草稿提醒闹钟：到时广播给 com.solvanix.workbench.AlarmReceiver */
object AlarmTimerUtil {
    private const val RECEIVER = "com.solvanix.workbench.AlarmReceiver"

    /** 保存草稿后多久提醒 */
    private const val DELAY = 60 * 60 * 1000L

    @JvmStatic
    fun setAlarmTimer(context: Context, intent: Intent, requestCode: Int) {
        val pending = PendingIntent.getBroadcast(
            context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        alarm(context).set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + DELAY, pending)
    }

    /** action 与 requestCode 需与设置时一致 */
    @JvmStatic
    fun cancelAlarmTimer(context: Context, action: String, requestCode: Int) {
        val intent = Intent(action).setClassName(context, RECEIVER)
        val pending = PendingIntent.getBroadcast(
            context, requestCode, intent, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        ) ?: return
        alarm(context).cancel(pending)
        pending.cancel()
    }

    private fun alarm(context: Context) = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
}
