
/*
 * Installs click listeners that ignore taps arriving too soon after the previous one. Both
 * variants share one file-level timestamp, so a tap on any guarded view throttles all the others.
 * A rejected tap still resets the timer.
 */
package com.tordatia.baselibrary.ktx

import android.util.Log
import android.view.View
import java.util.Date

private const val DELAY_TIME = 100L

private const val LONG_TIME = 300L

/**
 * Updated on every guarded tap, whether accepted or not. It starts at zero, so the first tap
 * passes.
 */
private var lastClickTimestamp = 0L

object ViewExt {
    @JvmStatic
    fun <V : View> onClick(view: V, action: (V) -> Unit) = view.onClick(action)
}

//防呆点击
infix fun <V : View> V.onClick(action: (V) -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) {
            val nowTimestamp = Date().time
            val diff = nowTimestamp - lastClickTimestamp
            lastClickTimestamp = nowTimestamp
            // With taps at 1000, 1050 and 1120 ms, the diffs are 50 and 70. Both later taps are
            // dropped, because the timer restarts at each tap.
            if (diff > DELAY_TIME) {
                action(this@onClick)
            } else {
                Log.e("ViewExt", "当前按钮不能连续点击。 间隔时长：$diff  ${this@onClick.toString()}")
            }
        }
    })
}

//防呆点击，间隔更长
infix fun <V : View> V.onLongIntervalClick(action: (V) -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) {
            val nowTimestamp = Date().time
            val diff = nowTimestamp - lastClickTimestamp
            lastClickTimestamp = nowTimestamp
            // Same shared timestamp as onClick, but needs 300 ms since the last tap anywhere.
            if (diff > LONG_TIME) {
                action(this@onLongIntervalClick)
            } else {
                Log.e("ViewExt", "当前按钮不能连续点击。 间隔时长：$diff  ${this@onLongIntervalClick.toString()}")
            }
        }
    })
}
