@file:JvmName("ViewExt")

package com.tordatia.baselibrary.ktx

import android.util.Log
import android.view.View
import java.util.Date

private const val DELAY_TIME = 100L

private const val LONG_TIME = 300L

/**
 * One timestamp shared by every view, so a click on any view blocks clicks on all others for the
 * interval.
 */
private var lastClickTimestamp = 0L

//防呆点击
infix fun <V : View> V.onClick(action: (V, V) -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) {
            val nowTimestamp = Date().time
            val diff = nowTimestamp - lastClickTimestamp
            // Updated even on rejected clicks, so repeated taps under 100 ms keep extending the
            // block.
            lastClickTimestamp = nowTimestamp
            if (diff > DELAY_TIME) {
                // Both arguments are the same view.
                action(this@onClick, this@onClick)
            } else {
                Log.e("ViewExt", "当前按钮不能连续点击。 间隔时长：$diff  ${this@onClick.toString()}")
            }
        }
    })
}

//防呆点击，间隔更长
infix fun <V : View> V.onLongClick(action: (V, V) -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) {
            val nowTimestamp = Date().time
            val diff = nowTimestamp - lastClickTimestamp
            lastClickTimestamp = nowTimestamp
            // Same shared timestamp as onClick, but needs 300 ms since the last tap anywhere; this
            // is a normal click listener, not a long-press.
            if (diff > LONG_TIME) {
                action(this@onLongClick, this@onLongClick)
            } else {
                Log.e("ViewExt", "当前按钮不能连续点击。 间隔时长：$diff  ${this@onLongClick.toString()}")
            }
        }
    })
}
