package com.tordatia.baselibrary.widget

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/** 监听软键盘弹出/收起 */
class SoftKeyboardStateHelper(private val view: View) : ViewTreeObserver.OnGlobalLayoutListener {

    interface SoftKeyboardStateListener {
        fun onSoftKeyboardOpened(keyboardHeightInPx: Int)
        fun onSoftKeyboardClosed()
    }

    private val listeners = mutableListOf<SoftKeyboardStateListener>()
    private var opened = false

    init {
        view.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    fun addSoftKeyboardStateListener(listener: SoftKeyboardStateListener) {
        listeners.add(listener)
    }

    override fun onGlobalLayout() {
        val frame = Rect()
        view.getWindowVisibleDisplayFrame(frame)
        val total = view.rootView.height
        val keyboard = total - frame.bottom
        val open = keyboard > total / 4
        if (open == opened) return
        opened = open
        listeners.forEach { if (open) it.onSoftKeyboardOpened(keyboard) else it.onSoftKeyboardClosed() }
    }
}
