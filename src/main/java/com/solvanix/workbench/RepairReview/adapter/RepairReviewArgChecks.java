package com.solvanix.workbench.RepairReview.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import u2.j_2;

/**
 * @file 参数非空检查类.
 */
public final class RepairReviewArgChecks {
    /**
     * Runs j_2.e on each argument together with its name, in parameter order.
     */
    public static void requireNonNullParams(final Rect outRect, final String outRectName, View view, final String viewName,
                    RecyclerView recyclerView, final String recyclerViewName, RecyclerView.State state, final String stateName) {
        j_2.e(outRect, outRectName);
        j_2.e(view, viewName);
        j_2.e(recyclerView, recyclerViewName);
        j_2.e(state, stateName);
    }
}
