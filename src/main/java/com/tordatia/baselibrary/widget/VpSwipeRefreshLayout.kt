package com.tordatia.baselibrary.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlin.math.abs

/** 下拉刷新：横向滑动（ViewPager、图表等）一旦成立就交给子 View，不再触发下拉 */
class VpSwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs) {
    private var startX = 0f
    private var startY = 0f

    override fun dispatchTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = e.x
                startY = e.y
            }
            MotionEvent.ACTION_MOVE -> if (!mIsBeingDragged && mDragDirection != 'h') {
                val dx = abs(e.x - startX)
                // 横向位移占优即锁定为横向，SmartRefreshLayout 对 'h' 只分发给子 View
                if (dx > mTouchSlop && dx > abs(e.y - startY)) mDragDirection = 'h'
            }
        }
        return super.dispatchTouchEvent(e)
    }
}
