/*
 * Rejects typed or pasted text that contains any character other than ASCII letters, digits,
 * underscore or the basic CJK range, unless the whole insertion is one listed English or Chinese
 * punctuation mark.
 */
package com.tordatia.baselibrary.widget

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class OppositePersonalFilter : InputFilter {
    var pattern: Pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_]")
    val patternEn = Pattern.compile("^[`~!@#\$%^&*()_\\-+=<>?:\"{},.\\\\/;'\\[\\]]$")
    val patternCn = Pattern.compile("^[·！#￥（——）：；“”‘、，|《。》？、【】\\[\\]]$")

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val matcher = pattern.matcher(source)
        val matcherEn = patternEn.matcher(source)
        val matcherCn = patternCn.matcher(source)
        // Returning "" drops the whole insertion, and null keeps it. The punctuation patterns are
        // anchored, so typing "!" alone passes, but pasting "a!" is dropped.
        return if (matcher.find() && !matcherEn.find() && !matcherCn.find()) {
            ""
        } else null
    }
}
