/*
 * Checks that a push broadcast about a station warning becomes a system notification, and that
 * tapping it opens the alarm details screen with the same warning text. The test reads the warning
 * from the server through api and sends a MessageReceiver broadcast carrying a title, a summary, a
 * JSON parameter with the warning id and a notification id. It then idles the main looper so the
 * receiver runs, reads the notification back by that id, and launches its content intent as a real
 * activity.
 */
package com.solvanix.android

import android.app.NotificationManager
import android.content.Intent
import android.widget.TextView
import com.alibaba.sdk.android.push.MessageReceiver
import com.solvanix.workbench.R
import com.solvanix.android.AppHarness.api
import com.solvanix.workbench.gzt.GztTestKit.waitFor
import com.solvanix.workbench.gzt.ui.AlarminDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushMessageReceiverTest {
    @Before
    fun setUp() {
        // The harness has to start before login, and login has to succeed before the warning
        // details can be read from the server.
        AppHarness.start()
        AppHarness.login()
    }

    @Test
    fun warningPushPostsNotificationThatOpensAlarmDetails() {
        val app = RuntimeEnvironment.getApplication()
        val warning = api("stationWarning/stationWarningDetails", "warning_id" to "W3").asJsonObject
        app.sendBroadcast(Intent(MessageReceiver.ACTION).setPackage(app.packageName)
            .putExtra("title", "断电报警").putExtra("summary", warning["warning_content"].asString)
            .putExtra("parameter", """[{"warning_id":"W3"}]""").putExtra("_ALIYUN_NOTIFICATION_ID_", "77"))
        // The broadcast is queued on the main looper, so the notification exists only after
        // idling.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        // 77 is the value sent in the notification-id extra, so the notification is looked up
        // under that number.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(77)
        assertEquals("断电报警", shadowOf(notification).contentTitle)
        val open = shadowOf(notification.contentIntent).savedIntent
        val details = Robolectric.buildActivity(AlarminDetailsActivity::class.java, open).setup().get()
        // The details screen loads its content asynchronously, so the test polls until the field
        // is filled instead of reading it at once.
        waitFor { details.findViewById<TextView>(R.id.tv_content).text.isNotEmpty() }
        assertEquals(warning["warning_content"].asString, details.findViewById<TextView>(R.id.tv_content).text.toString())
    }
}
