package com.tordatia.baselibrary.widget

import android.text.InputFilter
import android.text.Spanned

/** 金额/数值输入过滤：非负小数，最多 2 位小数，不允许多余的前导 0 */
class MoneyValueFilter : InputFilter {
    private val pattern = Regex("^(0|[1-9]\\d*)(\\.\\d{0,2})?$")

    override fun filter(
        source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        // 删除总是允许
        if (start >= end) return null
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()).toString()
        if (result == ".") return "0."
        return if (pattern.matches(result)) null else ""
    }
}
