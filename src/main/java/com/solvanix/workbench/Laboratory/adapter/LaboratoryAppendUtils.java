package com.solvanix.workbench.Laboratory.adapter;

import android.widget.TextView;

import u2.j_2;

/**
 * @file 文本工具类.
 */
public final class LaboratoryAppendUtils {

    /**
     * The builder holds only the given text; the view is only passed to the j_2.d check.
     */
    public static StringBuilder appendText(TextView textView, String textViewName, String text) {
        j_2.d(textView, textViewName);
        return new StringBuilder().append(text);
    }
}
