/*
 * Shows toasts from any thread by moving every call onto the main looper, keeping at most one
 * toast alive.
 */
package com.tordatia.baselibrary.ktx

import android.os.Handler
import android.os.Looper
import android.widget.Toast

/** 全局 Toast：新消息替换旧消息，可在任意线程调用 */
object ToastUtil {
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    private var toast: Toast? = null

    @JvmStatic
    fun show(message: String, duration: Int) = onMain {
        // Cancelling the previous toast first makes a new message replace it at once instead of
        // waiting behind it.
        toast?.cancel()
        toast = Toast.makeText(LAN_CHUANG_APPLICATION, message, duration).apply { show() }
    }

    @JvmStatic
    fun canceToast() = onMain {
        toast?.cancel()
        toast = null
    }

    private fun onMain(block: () -> Unit) {
        // All reads and writes of toast happen inside onMain, so the field is only touched on the
        // main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) block() else handler.post(block)
    }
}
