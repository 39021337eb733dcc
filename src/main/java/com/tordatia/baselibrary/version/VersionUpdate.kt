/*
 * Checks a server for a newer Android build and, when one exists, carries the update from prompt
 * to install. appAndroidAndIosVersion and checkVersion post through the VersionService Retrofit
 * proxy, turn the reply into a VersionBean and pass it to dispatcherData, which compares its
 * version_number with the installed code from apkVersion. The caller's newVersion lambda runs with
 * this object as receiver, so it can call showDialog; the update button then goes through the
 * install-permission check to downLoadApk. downLoadApk queues a DownloadManager job and registers
 * a DownloadReceiver that installs the file once the job succeeds. When no update is due, a
 * notification-permission prompt may appear instead, gated by the shared isShow flag.
 */
package com.tordatia.baselibrary.version

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Lifecycle
import com.tordatia.baselibrary.R
import com.tordatia.baselibrary.databinding.BaseDialogUpdateBinding
import com.tordatia.baselibrary.http.HttpConfig
import com.tordatia.baselibrary.http.flow.HttpFlow
import com.tordatia.baselibrary.ktx.LAN_CHUANG_APPLICATION
import com.tordatia.baselibrary.ktx.onClick
import com.tordatia.baselibrary.ktx.shortToast
import com.tordatia.baselibrary.utils.NoticeBarUtils
import com.tordatia.baselibrary.utils.NotificationUtils
import com.tordatia.baselibrary.utils.SharedPreferencesUtils
import com.tordatia.baselibrary.version.entity.VersionBean
import com.tordatia.baselibrary.version.installapk.InstallUtils
import com.tordatia.baselibrary.widget.dialog.ShowDialog
import retrofit2.http.POST
import retrofit2.http.Query
import java.io.File

@Suppress("UNREACHABLE_CODE")
class VersionUpdate(
    internal val activity: AppCompatActivity
) {
    interface VersionService {

        companion object {
            /**
             * Created once, when the companion is first used, from the shared Retrofit instance,
             * so every call reuses one proxy.
             */
            val invoke = HttpConfig.retrofit.create(VersionService::class.java)
        }

        @POST("/applet/androidVersion/appAndroidVersion")
        fun checkVersion(): HttpFlow

        /**
         * 查询app安卓版本和ios版本
         */
        @POST("/applet/androidVersion/appAndroidAndIosVersion")
        fun appAndroidAndIosVersion(@Query("version_type") version_type: String): HttpFlow

    }

    /**
     * Cleared by either button of the notification prompt, so showSettNotiy asks at most once per
     * VersionUpdate instance.
     */
    private var isShow = true

    /**
     * 查询app安卓版本和ios版本
     */
    fun appAndroidAndIosVersion(
        lastVersion: (s: String) -> Unit = {},
        newVersion: VersionUpdate.(bean: VersionBean) -> Unit = {}
    ) {
        // Returns before any request if the activity is already destroyed; dispatcherData checks
        // again because the reply can arrive later.
        if (activity.lifecycle.currentState == Lifecycle.State.DESTROYED) return

        VersionService.invoke
            .appAndroidAndIosVersion("1")
            .collectMain({
                // The first block turns the response into a VersionBean; the second receives that
                // bean and forwards it together with the caller's callbacks.
                asDataEntity(VersionBean::class.java)
            }) {
                dispatcherData(activity, it, lastVersion, newVersion)
            }
    }

    /**
     * 查询app安卓版本
     */
    fun checkVersion(
        lastVersion: (s: String) -> Unit = {},
        newVersion: (VersionUpdate.(bean: VersionBean) -> Unit) = {}
    ) {
        if (activity.lifecycle.currentState == Lifecycle.State.DESTROYED) return

        VersionService.invoke
            .checkVersion()
            .collectMain({
                asDataEntity(VersionBean::class.java)
            }) {
                dispatcherData(activity, it, lastVersion, newVersion)
            }
    }

    /**
     * Compares whole version codes. With installed code 42 and a server version_number of 42 or
     * lower, lastVersion gets the up-to-date message and only the notification prompt may follow.
     * With a server value of 43, newVersion runs instead.
     */
    private fun dispatcherData(
        activity: AppCompatActivity, bean: VersionBean, lastVersion: (String) -> Unit,
        newVersion: VersionUpdate.(bean: VersionBean) -> Unit
    ) {
        if (activity.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        // 如果应用内的版本大于或等于后台版本
        if (apkVersion() >= bean.version_number) {
            lastVersion("已是最新版本")
            showSettNotiy()
            return
        }
        newVersion(bean)
    }

    /**
     * Repeats the version check, so a bean that is no longer newer shows no dialog. The dialog
     * cannot be cancelled with back or an outside touch.
     */
    fun showDialog(bean: VersionBean) {
        if (activity.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        if (apkVersion() >= bean.version_number) {
            showSettNotiy()
            return
        }

        val inflate = View.inflate(activity, R.layout.base_dialog_update, null)
        val dialog = AlertDialog.Builder(activity)
            .setCancelable(false)
            .setView(inflate)
            .create()
        dialog.show()
        inflate.run {
            val binding = BaseDialogUpdateBinding.bind(this)
            val message1 = bean.update_content
            // update_content is read as HTML in legacy mode, so tags in the server text render as
            // formatting.
            binding.tvMsg.text = HtmlCompat.fromHtml(message1, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.btnUpdate.onClick {
                // An empty version_url shows a toast instead of starting a download; either way
                // the dialog is dismissed.
                if (bean.version_url.isNotEmpty()) {
                    checkPermissioninstallApk(bean)
                } else {
                    shortToast("暂无更新地址")
                }
                dialog.dismiss()
            }
        }
    }

    private fun checkPermissioninstallApk(bean: VersionBean) {
        // android 8.0及以上设备需要用户手动开启允许安装应用权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O
            || LAN_CHUANG_APPLICATION.packageManager.canRequestPackageInstalls()
        ) {
            downLoadApk(bean.version_url, bean)
            return
        }
        // The permission prompt is attached to the top activity rather than this.activity; nothing
        // is shown if that activity is null, finishing or destroyed.
        val topActivity = LAN_CHUANG_APPLICATION.getTopActivity()
        if (topActivity == null || topActivity.isFinishing || topActivity.isDestroyed) return
        if (topActivity is AppCompatActivity) {
            if (topActivity.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        }
        val inflate = View.inflate(activity, R.layout.base_dialog_update, null)
        val dialog = AlertDialog.Builder(topActivity)
            .setCancelable(false)
            .setView(inflate)
            .create()
        dialog.show()


        inflate.run {
            val binding = BaseDialogUpdateBinding.bind(this)
            // The update layout is reused with its title, message and button text replaced by a
            // permission request.
            binding.tvTitle.text = "获取未知来源权限"
            binding.tvMsg.text = "安装新版本apk需要\"未知来源\"权限。"
            binding.btnUpdate.text = "设置"
            binding.btnUpdate.onClick {
                checkInstallPermission(bean)
                dialog.dismiss()
            }
        }


    }

    /**
     * If permission is granted, the download starts. If it is denied, an explanation dialog opens
     * the system setting, and a grant returned from there also starts the download, while a second
     * denial does nothing.
     */
    private fun checkInstallPermission(bean: VersionBean) {
        InstallUtils.checkInstallPermission(activity, object : InstallUtils.InstallPermissionCallBack {
            override fun onGranted() {
                downLoadApk(bean.version_url, bean)
            }

            override fun onDenied() {
                val dialog = AlertDialog.Builder(activity)
                    .setTitle("温馨提示")
                    .setMessage("必须授权才能安装APK，请设置允许安装")
                    .setPositiveButton("设置") { _, _ ->
                        //打开允许安装的应用的设置
                        InstallUtils.openInstallPermissionSetting(activity,
                            object : InstallUtils.InstallPermissionCallBack {
                                override fun onGranted() {
                                    downLoadApk(bean.version_url, bean)
                                }

                                override fun onDenied() {

                                }
                            })
                    }
                    .create()
                dialog.show()

            }

        })
    }

    /**
     * Packages are saved under their version code as file name, and both the cleanup below and the
     * reuse check depend on that naming. s is the address to download from.
     */
    internal fun downLoadApk(s: String, bean: VersionBean) {

        // 删除版本号不高于当前版本的旧安装包
        val externalFilesDir =
            LAN_CHUANG_APPLICATION.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)

        if (externalFilesDir != null) {
            if (externalFilesDir.isDirectory) {
                externalFilesDir.listFiles()?.let { fileArray ->
                    if (fileArray.isNotEmpty()) {
                        fileArray.forEach {
                            try {
                                // A name such as 41.apk parses to 41 and is deleted when the
                                // installed code is 41 or higher; a name that is not a number
                                // throws and is skipped by the catch.
                                if (it.name.replace(".apk", "").toLong() <= apkVersion()) it.delete()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }

        val file = File(externalFilesDir, "${bean.version_number}.apk")
        // A package already downloaded for this version is installed at once, with no new
        // download.
        if (file.exists()) {
            InstallUtils.install(file)
            return
        }

        val uri1 = Uri.parse(s)
        val downloadRequest = DownloadManager.Request(uri1)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            .setAllowedOverRoaming(false)
            .setTitle("更新${LAN_CHUANG_APPLICATION.getString(R.string.app_name)}")
            .setDescription("新版本下载中...")
            .setDestinationUri(Uri.fromFile(file))
        // The id is kept in the companion, shared by every instance; the receiver gets its own
        // copy along with the target file.
        mDownloadId = downloadManager.enqueue(downloadRequest)

        // Registered on the application context, so it outlives the activity; it unregisters
        // itself once the job succeeds or fails.
        LAN_CHUANG_APPLICATION.registerReceiver(
            DownloadReceiver(mDownloadId, file),
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )
        shortToast("后台下载中...")
    }


    private fun showSettNotiy() {
        // Shown only while notifications are disabled for the app and isShow is still true.
        if (!NoticeBarUtils.isNotifyEnabled(activity) && isShow) ShowDialog().show2(
            activity,
            "请设置所有的通知权限，否则消息无法正常使用。",
            "设置", "取消",
            object : ShowDialog.OnBottomClickListener {
                override fun negative() {
                    isShow = false
                }

                override fun positive() {
                    NotificationUtils.openPermissionSetting(activity)
                    // For one device brand, and only the first time, as tracked by the isFirst
                    // preference, all activities are finished after opening settings.
                    if (NotificationUtils.getDeviceBrand() == "OPPO" && !SharedPreferencesUtils.getBooleanDate("isFirst")) {
                        SharedPreferencesUtils.setBooleanDate("isFirst", true)
                        LAN_CHUANG_APPLICATION.finishAll()
                    }
                    isShow = false
                }
            })
    }

    companion object {
        /**
         * Stays -1 until the first download is queued.
         */
        var mDownloadId = -1L

        /**
         * Looked up lazily once and shared by downLoadApk and DownloadReceiver.
         */
        private val downloadManager: DownloadManager by lazy {
            LAN_CHUANG_APPLICATION.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        }

        fun apkVersion(): Long {
            val packageInfo =
                LAN_CHUANG_APPLICATION.packageManager.getPackageInfo(
                    LAN_CHUANG_APPLICATION.packageName,
                    0
                )
            // From API 28 the 64-bit longVersionCode is read; older releases only offer the int
            // versionCode.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo.longVersionCode
            else packageInfo.versionCode.toLong()
        }
    }

    class DownloadReceiver(
        private val downloadId: Long,
        private val file: File,
    ) : BroadcastReceiver() {
        /**
         * Every completion broadcast triggers a query for this receiver's own downloadId, whatever
         * id the intent carries; a job still pending or running matches neither branch, so the
         * receiver stays registered.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            run { checkDownloadStatus() }
        }

        private fun checkDownloadStatus() {
            val query = DownloadManager.Query()
            query.setFilterById(downloadId)
            val cursor = downloadManager.query(query)
            // An empty cursor, for example when the job was removed, leads to no action.
            if (cursor.moveToFirst()) {
                val status =
                    cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                when (status) {
                    DownloadManager.STATUS_SUCCESSFUL -> {
                        // Don't forget to unregister the BroadcastReceiver
                        InstallUtils.install(file)
                        cursor.close()
                        LAN_CHUANG_APPLICATION.unregisterReceiver(this)

                    }

                    DownloadManager.STATUS_FAILED -> {
                        // Download failed
                        cursor.close()

                        // Don't forget to unregister the BroadcastReceiver
                        LAN_CHUANG_APPLICATION.unregisterReceiver(this)

                    }
                }
            }
        }
    }
}
