package com.tordatia.baselibrary.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** 侧滑菜单条目的容器：内容与菜单依次横向排列 */
class SwipeMenuLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
