package com.solvanix.android.main.ui

import android.app.DownloadManager
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.solvanix.android.AppHarness
import com.solvanix.android.R
import com.solvanix.android.Screens
import com.tordatia.baselibrary.BuildConfig
import com.tordatia.baselibrary.version.VersionUpdate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The main screen checks the server's version (stubs/server/data.json: 120, app: versionCode 1). */
@RunWith(RobolectricTestRunner::class)
class VersionUpdateTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppHarness.start()
        AppHarness.login()
    }

    private fun <T : android.view.View> mainDialog(id: Int): T {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        return Screens.dialogView(id)
    }

    @Test
    fun newerVersionDownloadsAndInstalls() {
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        assertTrue(mainDialog<TextView>(R.id.tv_msg).text.contains("运行巡查支持补录"))
        Screens.tap(Screens.dialogView(R.id.btn_update))
        val request = shadowOf(shadowOf(app.getSystemService(DownloadManager::class.java)).getRequest(VersionUpdate.mDownloadId))
        assertEquals("${BuildConfig.BASE_URL}/SDM_APPLET/apk/app-1.2.0.apk", request.uri.toString())
        // Stand in for the system download: the file arrives and the completion broadcast goes out.
        File(request.destination.path!!).writeText("apk")
        request.status = DownloadManager.STATUS_SUCCESSFUL
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        shadowOf(Looper.getMainLooper()).idle()
        val install = shadowOf(app).nextStartedActivity
        assertEquals("content://com.solvanix.android.fileProvider/download/120.apk", install.data.toString())
        assertEquals("application/vnd.android.package-archive", install.type)
    }

    @Test
    fun currentVersionAsksForNotificationPermission() {
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).longVersionCode = 120
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        assertEquals("请设置所有的通知权限，否则消息无法正常使用。", mainDialog<TextView>(R.id.message).text.toString())
    }
}
