package com.solvanix.workbench.debugdata.ui;

import android.widget.TextView;

import u2.j_2;

/**
 * Helper with no state around j_2.d.
 */
public final class TextLengthHelper {

    /**
     * 将 TextView 与字符串交给 j_2.d 处理，然后返回 TextView 的文本长度。
     *
     * @param data 传给 j_2.d 的字符串
     * @return TextView 中的文本长度
     */
    public static final int setTextAndGetLength(TextView dddd, String data) {
        j_2.d(dddd, data);
        // The length is read back from the view after j_2.d runs, not taken from the data
        // argument.
        return dddd.getText().toString().length();
    }
}
