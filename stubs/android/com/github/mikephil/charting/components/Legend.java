// Stand-in for the chart library MPAndroidChart (not served): only the members the app calls.
package com.github.mikephil.charting.components;

public class Legend {
    public enum LegendForm { NONE, SQUARE, CIRCLE, LINE }

    private LegendForm form = LegendForm.SQUARE;
    private float textSize = 10f;

    public LegendForm getForm() { return form; }

    public void setForm(LegendForm form) { this.form = form; }

    /**
     * Stored raw; MPAndroidChart clamps it to 6–24 and converts dp.
     */
    public void setTextSize(float size) { textSize = size; }
}
