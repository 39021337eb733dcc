package com.solvanix.android.my.forgetpass.ui;

import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

/**
 * @file edittext_text工具类.
 */
public final class ForgetPassTextUtils {
    /**
     * Checks both the view and its text through Intrinsics.checkNotNullExpressionValue with the given names before reading the
     * length.
     */
    public static int getTextLength(EditText editText_text, String ss, String ss2) {
        Intrinsics.checkNotNullExpressionValue(editText_text, ss);
        CharSequence charSequenceText = editText_text.getText();
        Intrinsics.checkNotNullExpressionValue(charSequenceText, ss2);
        return charSequenceText.length();
    }
}
