package com.solvanix.workbench.debugdata.ui;

import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Helper with no state; the caller owns both views.
 */
public final class TextScrollHelper {

    /**
     * 将 TextView 与字符串交给 Intrinsics.checkNotNullExpressionValue 处理，然后将 NestedScrollView 滚动到 (i, TextView 的顶部)。
     *
     * @param textView          传给 Intrinsics.checkNotNullExpressionValue 的 TextView，其顶部作为滚动的 Y 坐标
     * @param expression        传给 Intrinsics.checkNotNullExpressionValue 的字符串
     * @param mNestedScrollView 要滚动的 NestedScrollView
     * @param i                 滚动到的 X 坐标
     */
    public static final void scrollToView(TextView textView, String expression, NestedScrollView mNestedScrollView, int i) {
        Intrinsics.checkNotNullExpressionValue(textView, expression);
        // The vertical target is the view's top as laid out now, so it scrolls to where the view
        // currently sits.
        mNestedScrollView.scrollTo(i, textView.getTop());
    }
}
