// Stand-in for the chart library MPAndroidChart (not served): only the members the app calls.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    private boolean drawZeroLine;
    /**
     * Zero here; MPAndroidChart starts it gray.
     */
    private int zeroLineColor;

    public void setDrawZeroLine(boolean draw) { drawZeroLine = draw; }

    public int getZeroLineColor() { return zeroLineColor; }

    public void setZeroLineColor(int color) { zeroLineColor = color; }
}
