package com.solvanix.workbench.Laboratory.adapter;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class LaboratoryBuilderUtils {

    /**
     * Checks the view through Intrinsics.checkNotNullExpressionValue and returns an empty builder; the view itself is not touched.
     */
    public static StringBuilder createBuilder(TextView textView, String textViewName) {
        Intrinsics.checkNotNullExpressionValue(textView, textViewName);
        return new StringBuilder();
    }
}
