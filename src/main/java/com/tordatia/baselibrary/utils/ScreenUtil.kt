package com.tordatia.baselibrary.utils

import android.content.Context
import android.content.res.Resources

/** 屏幕尺寸与 dp 换算 */
object ScreenUtil {
    @JvmStatic
    fun getScreenWidth(context: Context?): Int = res(context).displayMetrics.widthPixels

    @JvmStatic
    fun dip2px(context: Context?, dp: Float): Int = (dp * res(context).displayMetrics.density + 0.5f).toInt()

    private fun res(context: Context?): Resources = context?.resources ?: Resources.getSystem()
}
