// Stand-in for the chart library MPAndroidChart (not served): only the members the app calls.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

/** The chart's pan/zoom matrix. */
public class ViewPortHandler {
    private final Matrix matrix = new Matrix();

    /**
     * Applies no scale or pan limits, unlike MPAndroidChart.
     */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        matrix.set(newMatrix);
        if (invalidate) chart.invalidate();
        return matrix;
    }

    public Matrix getMatrixTouch() { return matrix; }
}
