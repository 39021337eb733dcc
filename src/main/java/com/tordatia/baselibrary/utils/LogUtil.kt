/*
 * Writes caller-tagged messages to Logcat, and for the logFile methods appends them to one
 * rotating file under the app's external Documents/log folder. Each public method creates a
 * Throwable so convertLog can find the caller and build a tag and a framed message. File writes
 * are queued on a single-thread executor. There, getActiveLogFile picks or replaces the current
 * file, whose name and creation time are kept in SharedPreferences. setSaveDay and
 * logFileAndConsole change shared settings that later calls read.
 */
package com.tordatia.baselibrary.utils

import android.content.Context
import android.os.Build
import android.os.Environment
import android.util.Log
import com.tordatia.baselibrary.ktx.LAN_CHUANG_APPLICATION
import com.tordatia.baselibrary.ktx.toJson
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference

object LogUtil {

    /**
     * Milliseconds in one day, multiplied by sSaveDay to get the maximum age of a log file.
     */
    private const val ONE_DAY = 86400000L

    private const val KEY_FILE_LOG = "key_log_file"

    /**
     * One formatter shared by all entries; it is only used inside logThread tasks, so its format
     * calls never overlap.
     */
    private val sampleDateFormat  by lazy { AtomicReference(SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS", Locale.CHINA)) }

    /**
     * A single worker runs the file writes one after another, in submission order.
     */
    private val logThread by lazy { Executors.newSingleThreadExecutor() }

    /**
     * When true, logFile also echoes each entry to Logcat at the matching level; it is false until
     * logFileAndConsole is called.
     */
    private var logFileAndConsole = false

    /**
     * Days a log file is kept before getActiveLogFile deletes it and starts a new one.
     */
    private var sSaveDay = 2

    private val dir by lazy {
        File(
            LAN_CHUANG_APPLICATION.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
            "log"
        )
    }
    private val logSp by lazy {
        LAN_CHUANG_APPLICATION
            .getSharedPreferences(
                "log-info",
                Context.MODE_PRIVATE
            )
    }

    @JvmStatic
    fun setSaveDay(saveDay: Int) {
        this.sSaveDay = saveDay
    }

    /**
     * Uses mkdir, so only the final log folder is created; this runs before every file open.
     */
    private fun checkLogFile() {
        if (!dir.exists())
            dir.mkdir()
    }

    data class LogBean(val tag: String, val msg: String)

    /**
     * Index 1 of the stack trace is the frame that called logD, logFileE and the other entry
     * points, because the Throwable is created inside them. That frame's file name becomes the
     * tag. Strings are used as they are, and other objects go through toJson.
     */
    private fun convertLog(throwable: Throwable, msg: Any): LogBean {
        val currentMsg = when (msg) {
            null -> "NULL"
            is String -> msg
            else -> msg.toJson
        }
        val fileName =
            "FileName:(${throwable.stackTrace[1].fileName} :${throwable.stackTrace[1].lineNumber})\n"
        val method = "method: ${throwable.stackTrace[1].methodName}\n"
        val thread = "thread: ${Thread.currentThread().name}\n"
        val body = "${currentMsg}\n"
        return LogBean(
            tag = throwable.stackTrace[1].fileName,
            msg = "$fileName$method$thread-----------------------\n$body-----------------------\n"
        )
    }

    /******************************************************************
     * 普通日志
     */

    @JvmStatic
    fun logD(msg: Any) {
        val bean = convertLog(Throwable(), msg)
        Log.d(bean.tag, bean.msg)
    }

    @JvmStatic
    fun logE(msg: Any) {
        val bean = convertLog(Throwable(), msg)
        Log.e(bean.tag, bean.msg)
    }

    @JvmStatic
    fun logI(msg: Any) {
        val bean = convertLog(Throwable(), msg)
        Log.i(bean.tag, bean.msg)
    }

    @JvmStatic
    fun logW(msg: Any) {
        val bean = convertLog(Throwable(), msg)
        Log.w(bean.tag, bean.msg)
    }

    /******************************************************************
     * 日志文件
     */


    private fun createLogFile(name: String): File {
        // Writes a header with the Android release and device model in append mode, so it comes
        // before every entry.
        val logFile = File(dir, name)
        val header = StringBuilder()
            .append("*********header********\n")
            .append("系统版本：" + Build.VERSION.RELEASE + "\n")
            .append("设备型号：" + Build.MODEL + "\n")
            .append("*********header********\n\n")
        getLogFileOutputStream(logFile).use { it.write(header.toString().toByteArray()) }
        return logFile
    }

    private fun getLogFileOutputStream(file: File): FileOutputStream {
        checkLogFile()
        return FileOutputStream(file, true)
    }

    private fun getActiveLogFile(): File {
        checkLogFile()
        // The stored name has the form log-<epoch millis>; an empty value means no file has been
        // made yet.
        val savedName = logSp.getString(KEY_FILE_LOG, "") ?: ""
        return if (savedName.isNotEmpty()) {
            val logFile = File(dir, savedName)
            if (logFile.exists()) {
                // Reads the creation time back from the name, so log-1000 gives 1000.
                val createTime = logFile.name.split("-")[1].toLong()
                // With sSaveDay at 2 the limit is 172800000 ms, so a file named log-1000 is
                // replaced once the clock passes 172801000.
                if (Date().time - createTime > ONE_DAY * sSaveDay) {
                    //删除，新建
                    logFile.delete()
                    val logName = "log-${Date().time}"
                    logSp.edit().putString(KEY_FILE_LOG, logName).apply()
                    createLogFile(logName)
                } else {
                    logFile
                }
            } else {
                //直接新建
                val logName = "log-${Date().time}"
                logSp.edit().putString(KEY_FILE_LOG, logName).apply()
                createLogFile(logName)
            }
        } else {
            //直接新建
            val logName = "log-${Date().time}"
            logSp.edit().putString(KEY_FILE_LOG, logName).apply()
            createLogFile(logName)
        }
    }

    enum class LogFileType {
        INFO,
        DEBUG,
        WRONG,
        ERROR,
    }

    /**
     * Synchronized, so concurrent callers submit in a fixed order. The Logcat echo runs on the
     * caller's thread, and the file write runs later on logThread.
     */
    @Synchronized
    private fun logFile(type: LogFileType, tag: String, msg: String) {
        if (logFileAndConsole) {
            when (type) {
                LogFileType.INFO -> Log.i(tag, msg)
                LogFileType.DEBUG -> Log.d(tag, msg)
                LogFileType.WRONG -> Log.w(tag, msg)
                LogFileType.ERROR -> Log.e(tag, msg)
            }
        }
        logThread.submit {
            // Resolved again for each entry, so rotation happens at the first write after the age
            // limit.
            val logFile = getActiveLogFile()
            // Each entry is a newline, the timestamp, a tab, TYPE/tag: and the framed message, for
            // example WRONG/MainActivity.kt: followed by the text.
            val beginStr = "\n${sampleDateFormat.get().format(Date())}"
            val append = "\t${type.name}/$tag: "
            val body = "$msg\n"
            getLogFileOutputStream(logFile).use { it.write("$beginStr$append$body".toByteArray()) }
        }
    }

    @JvmStatic
    fun logFileAndConsole(useful: Boolean = true) {
        logFileAndConsole = useful
    }

    @JvmStatic
    fun logFileD(msg: Any) {
        val bean = convertLog(Throwable(), msg)
        // The four logFile methods differ only in level; WRONG is the one echoed through Log.w.
        logFile(LogFileType.DEBUG, bean.tag, bean.msg)
    }

    @JvmStatic
    fun logFileE(msg: Any) {
        val bean = convertLog(Throwable(), msg)
        logFile(LogFileType.ERROR, bean.tag, bean.msg)
    }

    @JvmStatic
    fun logFileI(msg: Any) {
        val bean = convertLog(Throwable(), msg)
        logFile(LogFileType.INFO, bean.tag, bean.msg)
    }

    @JvmStatic
    fun logFileW(msg: Any) {
        val bean = convertLog(Throwable(), msg)
        logFile(LogFileType.WRONG, bean.tag, bean.msg)
    }
}
