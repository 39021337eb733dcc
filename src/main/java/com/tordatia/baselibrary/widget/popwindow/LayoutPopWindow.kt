package com.tordatia.baselibrary.widget.popwindow

import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

/** 以布局创建并立即显示在 anchor 下方、铺满其下区域的弹窗 */
open class LayoutPopWindow(activity: Activity, @LayoutRes layoutId: Int, anchor: View) {
    private val contentView: View = LayoutInflater.from(activity).inflate(layoutId, null)
    private val popupWindow: PopupWindow

    init {
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val frame = Rect()
        anchor.getWindowVisibleDisplayFrame(frame)
        val height = frame.bottom - location[1] - anchor.height
        popupWindow = PopupWindow(
            contentView, ViewGroup.LayoutParams.MATCH_PARENT,
            if (height > 0) height else ViewGroup.LayoutParams.WRAP_CONTENT, true
        ).apply {
            setBackgroundDrawable(ColorDrawable(0))
            isOutsideTouchable = true
        }
        if (!activity.isFinishing) popupWindow.showAsDropDown(anchor)
    }

    fun getView(@IdRes id: Int): View? = contentView.findViewById(id)

    @JvmName("getTypedView")
    fun <T : View> getView(@IdRes id: Int): T? = contentView.findViewById(id)

    fun setText(@IdRes id: Int, text: CharSequence?) {
        (getView(id) as? TextView)?.text = text
    }

    fun setOnClickListener(@IdRes id: Int, listener: View.OnClickListener?) {
        getView(id)?.setOnClickListener(listener)
    }

    fun dismissPopupWindow() {
        if (popupWindow.isShowing) popupWindow.dismiss()
    }
}
