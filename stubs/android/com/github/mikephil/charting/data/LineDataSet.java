// Stand-in for the chart library MPAndroidChart (not served): only the members the app calls.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/** One line: its entries and how it is drawn. */
public class LineDataSet implements ILineDataSet {
    private final List<Entry> values;
    private final String label;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    private Legend.LegendForm form = Legend.LegendForm.LINE;
    private Drawable fillDrawable;
    /**
     * Black by default; MPAndroidChart starts data sets light blue.
     */
    private int color = 0xFF000000, highLightColor;
    private float lineWidth = 1f;
    private boolean drawCircles = true, drawValues = true, drawFilled, drawIcons, drawHighlightIndicators = true;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values;
        this.label = label;
    }

    @Override public int getEntryCount() { return values.size(); }

    @Override public Entry getEntryForIndex(int index) { return values.get(index); }

    @Override public int getColor() { return color; }

    public void setColor(int color) { this.color = color; }

    public YAxis.AxisDependency getAxisDependency() { return axisDependency; }

    public void setAxisDependency(YAxis.AxisDependency dependency) { axisDependency = dependency; }

    public Legend.LegendForm getForm() { return form; }

    public void setForm(Legend.LegendForm form) { this.form = form; }

    public Drawable getFillDrawable() { return fillDrawable; }

    public void setFillDrawable(Drawable drawable) { fillDrawable = drawable; }

    public int getHighLightColor() { return highLightColor; }

    public void setHighLightColor(int color) { highLightColor = color; }

    /**
     * Stored raw and never drawn with; MPAndroidChart clamps it to 0–10 dp and converts it to
     * pixels.
     */
    public void setLineWidth(float width) { lineWidth = width; }

    /**
     * Stored only; MPAndroidChart's renderer reads these flags.
     */
    public void setDrawCircles(boolean draw) { drawCircles = draw; }

    public void setDrawValues(boolean draw) { drawValues = draw; }

    public void setDrawFilled(boolean draw) { drawFilled = draw; }

    public void setDrawIcons(boolean draw) { drawIcons = draw; }

    public void setDrawHighlightIndicators(boolean draw) { drawHighlightIndicators = draw; }
}
