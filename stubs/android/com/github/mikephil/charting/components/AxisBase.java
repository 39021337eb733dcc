// Stand-in for the chart library MPAndroidChart (not served): only the members the app calls.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** Axis settings, kept as given; the chart reads the range and the labels. */
public abstract class AxisBase {
    private boolean enabled = true, drawLabels = true, drawAxisLine = true, centerAxisLabels, forceLabels;
    /**
     * The range is 0 to 1 until set; MPAndroidChart derives it from the data.
     */
    private float axisMinimum, axisMaximum = 1f, granularity = 1f;
    private int textColor, gridColor, labelCount = 6;
    private ValueFormatter valueFormatter;

    public boolean isEnabled() { return enabled; }

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public float getAxisMinimum() { return axisMinimum; }

    public void setAxisMinimum(float min) { axisMinimum = min; }

    public float getAxisMaximum() { return axisMaximum; }

    public void setAxisMaximum(float max) { axisMaximum = max; }

    public float getGranularity() { return granularity; }

    public void setGranularity(float granularity) { this.granularity = granularity; }

    public int getTextColor() { return textColor; }

    public void setTextColor(int color) { textColor = color; }

    public int getGridColor() { return gridColor; }

    public void setGridColor(int color) { gridColor = color; }

    public int getLabelCount() { return labelCount; }

    /**
     * Keeps any count; MPAndroidChart clamps it to 2–25.
     */
    public void setLabelCount(int count, boolean force) { labelCount = count; forceLabels = force; }

    public void setDrawLabels(boolean draw) { drawLabels = draw; }

    public void setDrawAxisLine(boolean draw) { drawAxisLine = draw; }

    public void setCenterAxisLabels(boolean center) { centerAxisLabels = center; }

    /**
     * Null until set; MPAndroidChart supplies a default formatter.
     */
    public ValueFormatter getValueFormatter() { return valueFormatter; }

    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }
}
