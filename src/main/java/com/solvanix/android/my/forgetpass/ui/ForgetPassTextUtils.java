package com.solvanix.android.my.forgetpass.ui;

import android.widget.EditText;

import u2.j_2;

/**
 * @file edittext_text工具类.
 */
public final class ForgetPassTextUtils {
    /**
     * Checks both the view and its text through j_2.d with the given names before reading the
     * length.
     */
    public static int getTextLength(EditText editText_text, String ss, String ss2) {
        j_2.d(editText_text, ss);
        CharSequence charSequenceText = editText_text.getText();
        j_2.d(charSequenceText, ss2);
        return charSequenceText.length();
    }
}
