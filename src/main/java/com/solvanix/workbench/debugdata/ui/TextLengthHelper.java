package com.solvanix.workbench.debugdata.ui;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Helper with no state around Intrinsics.checkNotNullExpressionValue.
 */
public final class TextLengthHelper {

    /**
     * 将 TextView 与字符串交给 Intrinsics.checkNotNullExpressionValue 处理，然后返回 TextView 的文本长度。
     *
     * @param expression 传给 Intrinsics.checkNotNullExpressionValue 的字符串
     * @return TextView 中的文本长度
     */
    public static final int textLength(TextView textView, String expression) {
        Intrinsics.checkNotNullExpressionValue(textView, expression);
        // The length is read back from the view after Intrinsics.checkNotNullExpressionValue runs, not taken from the expression
        // argument.
        return textView.getText().toString().length();
    }
}
