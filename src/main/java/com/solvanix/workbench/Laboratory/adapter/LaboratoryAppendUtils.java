package com.solvanix.workbench.Laboratory.adapter;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

/**
 * @file 文本工具类.
 */
public final class LaboratoryAppendUtils {

    /**
     * The builder holds only the given text; the view is only passed to the Intrinsics.checkNotNullExpressionValue check.
     */
    public static StringBuilder appendText(TextView textView, String textViewName, String text) {
        Intrinsics.checkNotNullExpressionValue(textView, textViewName);
        return new StringBuilder().append(text);
    }
}
