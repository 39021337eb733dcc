// Stand-in for the chart library MPAndroidChart (not served): only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Keeps its data and settings and draws each line plainly within the axis ranges. */
public class LineChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private MarkerView marker;
    private boolean dragEnabled = true;
    private float visibleXRangeMaximum = Float.MAX_VALUE, minScaleX = 1f, minScaleY = 1f, viewX;

    public LineChart(Context context) { super(context); }

    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public Description getDescription() { return description; }

    public Legend getLegend() { return legend; }

    public XAxis getXAxis() { return xAxis; }

    public YAxis getAxisLeft() { return axisLeft; }

    public YAxis getAxisRight() { return axisRight; }

    public ViewPortHandler getViewPortHandler() { return viewPortHandler; }

    public LineData getData() { return data; }

    public void setData(LineData data) { this.data = data; }

    public MarkerView getMarker() { return marker; }

    public void setMarker(MarkerView marker) { this.marker = marker; }

    public boolean isDragEnabled() { return dragEnabled; }

    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }

    /**
     * These four ignore their argument here; in MPAndroidChart they switch the grid background and
     * the touch, scale and pinch handling.
     */
    public void setDrawGridBackground(boolean draw) {}

    public void setTouchEnabled(boolean enabled) {}

    public void setScaleEnabled(boolean enabled) {}

    public void setPinchZoom(boolean enabled) {}

    /**
     * These only store their values; MPAndroidChart moves and limits the visible window with them.
     */
    public void setVisibleXRangeMaximum(float max) { visibleXRangeMaximum = max; }

    public void moveViewToX(float x) { viewX = x; }

    public void setScaleMinima(float scaleX, float scaleY) { minScaleX = scaleX; minScaleY = scaleY; }

    /**
     * Draws plain segments scaled to the left axis as set, with no axes, labels, legend, circles
     * or marker, unlike MPAndroidChart.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) return;
        float xSpan = Math.max(xAxis.getAxisMaximum() - xAxis.getAxisMinimum(), 1f);
        float ySpan = Math.max(axisLeft.getAxisMaximum() - axisLeft.getAxisMinimum(), 1f);
        for (ILineDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            for (int i = 1; i < set.getEntryCount(); i++) {
                Entry a = set.getEntryForIndex(i - 1), b = set.getEntryForIndex(i);
                canvas.drawLine(px(a.getX(), xSpan), py(a.getY(), ySpan), px(b.getX(), xSpan), py(b.getY(), ySpan), paint);
            }
        }
    }

    private float px(float x, float span) { return (x - xAxis.getAxisMinimum()) / span * getWidth(); }

    private float py(float y, float span) { return getHeight() - (y - axisLeft.getAxisMinimum()) / span * getHeight(); }
}
