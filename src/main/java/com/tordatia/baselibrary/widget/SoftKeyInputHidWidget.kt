package com.tordatia.baselibrary.widget

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/** 沉浸式状态栏下 adjustResize 失效时，软键盘弹出把页面高度缩到键盘之上 */
class SoftKeyInputHidWidget private constructor(private val content: View) {
    private var lastUsable = 0

    init {
        content.viewTreeObserver.addOnGlobalLayoutListener { adjust() }
    }

    private fun adjust() {
        val frame = Rect()
        content.getWindowVisibleDisplayFrame(frame)
        val location = IntArray(2)
        (content.parent as View).getLocationOnScreen(location)
        val usable = frame.bottom - location[1]
        if (usable == lastUsable) return
        lastUsable = usable
        val total = content.rootView.height
        content.layoutParams.height =
            if (total - frame.bottom > total / 4) usable else ViewGroup.LayoutParams.MATCH_PARENT
        content.requestLayout()
    }

    companion object {
        @JvmStatic
        fun assistActivity(activity: Activity) {
            val child = activity.findViewById<FrameLayout>(android.R.id.content)?.getChildAt(0) ?: return
            SoftKeyInputHidWidget(child)
        }
    }
}
