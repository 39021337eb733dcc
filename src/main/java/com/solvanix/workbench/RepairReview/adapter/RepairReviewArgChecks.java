/*
 * Guards a Rect, a View, a RecyclerView and a RecyclerView.State against null with Kotlin's
 * Intrinsics.checkNotNullParameter, which throws on a null value and reports the name paired with
 * it.
 */
package com.solvanix.workbench.RepairReview.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * @file 参数非空检查类.
 */
public final class RepairReviewArgChecks {
    /**
     * Runs Intrinsics.checkNotNullParameter on each argument together with its name, in parameter order.
     */
    public static void requireNonNullParams(final Rect outRect, final String outRectName, View view, final String viewName,
                    RecyclerView recyclerView, final String recyclerViewName, RecyclerView.State state, final String stateName) {
        // The first null argument throws, so the checks after it do not run.
        Intrinsics.checkNotNullParameter(outRect, outRectName);
        Intrinsics.checkNotNullParameter(view, viewName);
        Intrinsics.checkNotNullParameter(recyclerView, recyclerViewName);
        Intrinsics.checkNotNullParameter(state, stateName);
    }
}
